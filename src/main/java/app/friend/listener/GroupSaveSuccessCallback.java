/*
 * Final step after a successful share request. It shows a success toast, closes the loading
 * indicator, returns RESULT_OK and finishes the saved-group screen. The response object is not
 * read.
 */
package app.friend.listener;

import android.app.Activity;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class GroupSaveSuccessCallback extends ResponseObserver {

    public final GroupSaveActivity activity;

    public GroupSaveSuccessCallback(GroupSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        ToastUtils.show(R.string.share_success);
        activity.closeLoad();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
