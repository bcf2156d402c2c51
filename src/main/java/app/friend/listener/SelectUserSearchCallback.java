/*
 * Passes the text given to onConfirm straight to SelectUserActivity.sendInvite, unchanged, with no
 * check for empty or null text.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.view.ShareSessionListener;

public class SelectUserSearchCallback implements ShareSessionListener {

    public final SelectUserActivity activity;

    public SelectUserSearchCallback(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text) {
        activity.sendInvite(text);
    }
}
