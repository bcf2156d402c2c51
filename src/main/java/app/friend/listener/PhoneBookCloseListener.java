/*
 * SmsCodeDialog callback that finishes PhoneBookFriendActivity whatever index is selected, so
 * every dialog choice leaves the phone book screen.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;

import app.dialog.SmsCodeDialog;

/**
 * 通讯录弹框监听事件
 * */
public class PhoneBookCloseListener implements SmsCodeDialog.IndexCallback {

    public final PhoneBookFriendActivity activity;

    public PhoneBookCloseListener(PhoneBookFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {
        activity.finish();
    }
}
