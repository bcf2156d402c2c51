/*
 * BaseActivity implements it with a LoadingDialog and calls closeLoad when destroyed.
 */
package app.view;

/** Something that shows a loading state while a request runs: a dialog, a screen. */
public interface LoadingView {
    void startLoad();

    void closeLoad();
}
