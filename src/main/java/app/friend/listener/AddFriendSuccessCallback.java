/*
 * Runs when an AddFriendActivity network request succeeds: it ignores the response payload and
 * opens PCLoginVerifyActivity, passing the string given at construction.
 */
package app.friend.listener;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;

import app.network.ResponseObserver;

/**
 * 添加朋友的成功后回调类
 * */
public class AddFriendSuccessCallback extends ResponseObserver {

    public final AddFriendActivity activity;
    public final String value;

    public AddFriendSuccessCallback(AddFriendActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onHandleSuccess(Object o) {
        Intent intent;
        // The intent's context and the context that starts it come from two separate static
        // accessors on the activity.
        intent = new Intent(AddFriendActivity.getViewActivity(activity), PCLoginVerifyActivity.class);
        // Using the key constant that PCLoginVerifyActivity defines keeps the writer and the
        // reader of this extra in step.
        intent.putExtra(PCLoginVerifyActivity.extraKey, value);
        AddFriendActivity.getContextActivity(activity).startActivity(intent);
    }
}
