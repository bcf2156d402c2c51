package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;

import app.util2.PermissionHelper;

import i.R.a.f_2;

public class PhoneBookPermissionCallback implements PermissionHelper.PermissionCallback {

    public final PhoneBookFriendActivity activity;

    public PhoneBookPermissionCallback(PhoneBookFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the phone book without reading the permission result.
     */
    @Override
    public void onCallBack(f_2 result) {
        PhoneBookFriendActivity.loadPhoneBook(activity);
    }
}
