/*
 * Closes the share screen after the server accepts a share. It shows a success toast, hides the
 * loading indicator, returns RESULT_OK to the caller and finishes.
 */
package app.friend.listener;

import android.app.Activity;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class ShareSuccessCallback extends ResponseObserver {
    public final ShareUserActivity activity;


    public ShareSuccessCallback(ShareUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.show(activity.getString(R.string.share_success));
        activity.closeLoad();
        // The result is set before finish() so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
