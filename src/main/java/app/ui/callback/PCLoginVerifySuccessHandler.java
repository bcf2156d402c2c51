/*
 * When the server response succeeds, closes the optional loading dialog and then finishes the
 * verify screen.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;

public class PCLoginVerifySuccessHandler extends ResponseObserver {

    public final PCLoginVerifyActivity activity;
    public final LoadingDialog loadingView;

    public PCLoginVerifySuccessHandler(PCLoginVerifyActivity activity, LoadingDialog loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public void onHandleSuccess(Object t) {
        // The dialog may be null, so it is closed only when one was passed in, and always before
        // the activity is finished.
        if (loadingView != null) {
            loadingView.closeLoad();
        }
        activity.finish();
    }

}
