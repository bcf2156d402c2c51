/*
 * Closes the group invite screen once the server call succeeds, reporting RESULT_OK to the screen
 * that started it.
 */
package app.chat.listener;

import android.app.Activity;

import com.solsanix.chat.mvp.ui.activity.chat.GroupInviteActivity;

import app.network.ResponseObserver;

public class GroupInviteFinishCallback extends ResponseObserver {

    public final GroupInviteActivity activity;

    public GroupInviteFinishCallback(GroupInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        // 直接返回
        activity.setResult(Activity.RESULT_OK);
        // The result is set before finish so it is delivered with the closing activity.
        activity.finish();
    }
}
