/*
 * NativeOpener.open calls forward once, with code OPENED or NO_APP, whenever it is given a
 * callback.
 */
package sdk.trade.common.link.callback;

/** Told how opening a link ended: whether a page opened, the page's name, the link opened and a code. */
public interface ResultCallback {
    void forward(boolean success, String payload, String link, int code);
}
