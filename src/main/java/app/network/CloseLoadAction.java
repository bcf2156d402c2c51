/*
 * RxJava Action that closes the held LoadingView when run, if one was given. The ApiClient stored
 * in loadingDialog is kept but never used by run.
 */
package app.network;

import app.view.LoadingView;

import io.reactivex.functions.Action;

public class CloseLoadAction implements Action {
    public final LoadingView loader;
    public final ApiClient loadingDialog;

    public CloseLoadAction(ApiClient apiClient, LoadingView loadingView) {
        this.loadingDialog = apiClient;
        this.loader = loadingView;
    }

    @Override
    public void run() throws Exception {
        if (this.loader != null) {
            this.loader.closeLoad();
        }
    }
}
