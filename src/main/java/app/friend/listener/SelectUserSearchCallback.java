package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.callback.ShareSessionListener;

public class SelectUserSearchCallback implements ShareSessionListener {

    public final SelectUserActivity activity;

    public SelectUserSearchCallback(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        activity.sendInvite(text);
    }
}
