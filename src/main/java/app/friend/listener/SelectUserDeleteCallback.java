/*
 * Completes a remove-members request on SelectUserActivity. It shows a toast, clears check states
 * and puts the selected friends as JSON under "keyData". It sets the result code to the select
 * type's ordinal, then calls revokeGroupAdmins on the activity.
 */
package app.friend.listener;

import android.content.Intent;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class SelectUserDeleteCallback extends ResponseObserver {

    public final SelectUserActivity activity;

    public SelectUserDeleteCallback(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        ToastUtils.show(activity.getString(R.string.delete_success));
        Intent intent = new Intent();
        SelectUserActivity.clearCheckStates(activity, SelectUserActivity.getSelectedFriends(activity));
        intent.putExtra("keyData", new Gson().toJson(SelectUserActivity.getSelectedFriends(activity)));
        activity.setResult(SelectUserActivity.getSelectType(activity).ordinal(), intent);
        // This runs after setResult, so the result is already in place when the follow-up call
        // starts.
        SelectUserActivity.revokeGroupAdmins(activity);

    }
}
