/*
 * Reacts to a successful add-friend request from SetDataActivity. It closes that activity's
 * loading dialog when one exists, shows the success toast and finishes the activity.
 */
package app.friend.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class ApplyAddSuccessCallback extends ResponseObserver {
    public final SetDataActivity activity;

    public ApplyAddSuccessCallback(SetDataActivity setDataActivity) {
        this.activity = setDataActivity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // The dialog may be absent, so it is checked before closing.
        if (SetDataActivity.getLoadingDialog(activity) != null) {
            SetDataActivity.getLoadingDialog(activity).closeLoad();
        }
        ToastUtils.show(activity.getString(R.string.apply_for_add_success));
        activity.finish();
    }
}
