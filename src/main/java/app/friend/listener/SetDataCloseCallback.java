/*
 * On a successful save from SetDataActivity, reports the result through returnResult, closes the
 * loading dialog when present and finishes the activity. The response body is not read.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import app.network.ResponseObserver;

public class SetDataCloseCallback extends ResponseObserver {

    public final SetDataActivity activity;

    public SetDataCloseCallback(SetDataActivity setDataActivity) {
        this.activity = setDataActivity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        SetDataActivity.returnResult(activity);
        if (SetDataActivity.getLoadingDialog(activity) != null) {
            SetDataActivity.getLoadingDialog(activity).closeLoad();
        }
        activity.finish();
    }
}
