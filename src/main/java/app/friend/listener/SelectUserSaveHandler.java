/*
 * On a successful save, shows a success toast, returns the selected friends as JSON with the
 * selectType ordinal as result code, and then calls grantGroupAdmins.
 */
package app.friend.listener;

import android.content.Intent;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class SelectUserSaveHandler extends ResponseObserver {

    public final SelectUserActivity activity;

    public SelectUserSaveHandler(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object model) {
        ToastUtils.show(activity.getString(R.string.add_success));
        Intent intent = new Intent();
        // clearCheckStates runs on the list before it is turned to JSON, so whatever it changes is
        // part of the returned data.
        activity.clearCheckStates(activity.selectedFriends);
        // Gson writes the list to a string extra under "keyData", unlike the parcelable list that
        // the appoint branch of the click listener returns.
        intent.putExtra("keyData", new Gson().toJson(activity.selectedFriends));
        activity.setResult(activity.selectType.ordinal(), intent);
        activity.grantGroupAdmins();
    }
}
