/*
 * Completes an add-members request on SelectUserActivity. It shows a toast, clears the selected
 * friends' check states and returns them as JSON under "keyData". The result code is the select
 * type's ordinal. It then closes the loading dialog if one was given and finishes the screen.
 */
package app.friend.listener;

import android.content.Intent;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.google.gson.Gson;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class SelectUserAddCallback extends ResponseObserver {

    public final SelectUserActivity activity;
    public final LoadingDialog loading;

    public SelectUserAddCallback(SelectUserActivity activity, LoadingDialog loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onHandleSuccess(Object object) {
        ToastUtils.show(activity.getString(R.string.add_success));
        Intent intent = new Intent();
        // This runs before serialising, so the JSON reflects whatever clearCheckStates changed.
        SelectUserActivity.clearCheckStates(activity, SelectUserActivity.getSelectedFriends(activity));
        intent.putExtra("keyData", new Gson().toJson(SelectUserActivity.getSelectedFriends(activity)));
        // The result code is the enum ordinal, so the caller tells operations apart by ordinal and
        // the enum's order matters.
        activity.setResult(SelectUserActivity.getSelectType(activity).ordinal(), intent);
        if (loading != null) {
            loading.closeLoad();
        }
        activity.finish();
    }
}
