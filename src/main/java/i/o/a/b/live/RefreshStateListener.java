/*
 * Reports whether a refresh succeeded, with the page number before and after.
 */
package i.o.a.b.live;

public interface RefreshStateListener {
    void onRefreshState(boolean isSuccess, int oldPageNum, int newPageNum);
}
