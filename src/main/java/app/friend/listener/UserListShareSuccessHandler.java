/*
 * After a successful share, shows a success toast, closes the loading indicator and finishes
 * UserListActivity with RESULT_OK.
 */
package app.friend.listener;

import android.app.Activity;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class UserListShareSuccessHandler extends ResponseObserver {

    public final UserListActivity activity;

    public UserListShareSuccessHandler(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object model) {
        ToastUtils.show(R.string.share_success);
        activity.closeLoad();
        // RESULT_OK is set before finish() so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
