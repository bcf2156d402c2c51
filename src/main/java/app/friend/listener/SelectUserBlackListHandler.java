/*
 * On a successful request, sets SelectUserActivity's result to the addGroupBlackList code and then
 * calls revokeGroupAdmins.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.network.ResponseObserver;

public class SelectUserBlackListHandler extends ResponseObserver {

    public final SelectUserActivity activity;

    public SelectUserBlackListHandler(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object model) {
        // The result code is the ordinal of addGroupBlackList, not an Activity.RESULT_ constant,
        // so the caller must compare against that ordinal.
        activity.setResult(SelectUserActivity.SelectType.addGroupBlackList.ordinal());
        activity.revokeGroupAdmins();
    }
}
