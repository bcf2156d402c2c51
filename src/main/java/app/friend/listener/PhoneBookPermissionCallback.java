/*
 * Called back by PermissionHelper after a permission request and then asks PhoneBookFriendActivity
 * to load the phone book; the Permission result itself is not read here.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;

import app.util2.PermissionHelper;

import com.tbruyelle.rxpermissions2.Permission;

public class PhoneBookPermissionCallback implements PermissionHelper.PermissionCallback {

    public final PhoneBookFriendActivity activity;

    public PhoneBookPermissionCallback(PhoneBookFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission result) {
        PhoneBookFriendActivity.loadPhoneBook(activity);
    }
}
