/*
 * After a successful request, sets SelectUserActivity's result code to the ordinal of its
 * selectType and passes the stored text to changeGroupOwner.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.network.ResponseObserver;

public class SelectUserResultHandler extends ResponseObserver {

    public final SelectUserActivity activity;
    /**
     * Text given at construction, kept until the response arrives and then handed to
     * changeGroupOwner.
     */
    public final String text;

    public SelectUserResultHandler(SelectUserActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onHandleSuccess(Object model) {
        activity.setResult(activity.selectType.ordinal());
        activity.changeGroupOwner(text);
    }
}
