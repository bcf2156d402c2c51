/*
 * Shows the name and number of a phone-book contact taken from the intent. When the add-friend
 * text is tapped, it asks for the call permission and phones that number. A refusal shows an exit
 * dialog instead, with a callback tied to this activity.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.PhoneBookEntity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.dialog.ExitDialogHelper;
import app.friend.listener.UnregisterFinishCallback;

/**
 * 通讯录在APP内未注册用户界面
 */
public class UnregisterUserActivity extends BaseActivity {
    @BindView(R.id.tv_phone_name)
    public TextView mTvPhoneName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_add_friend)
    public TextView mTvAddFriend;

    public PhoneBookEntity phoneBook;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The entity read here supplies both the displayed text and the number dialed later.
        phoneBook = getIntent().getParcelableExtra("constant_key_data");
        mTvPhoneName.setText(phoneBook.getName());
        mTvPhone.setText(phoneBook.getPhone());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_unregister_user;
    }

    @OnClick(R.id.tv_add_friend)
    public void onViewClicked() {
        requestPermissions(Manifest.permission.CALL_PHONE);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions(String... permissions) {
        new RxPermissions(this)
                .request(permissions)
                .subscribe((granted) -> {
                    if (granted) {
                        dialPhone(phoneBook.getPhone());
                    } else {
                        ExitDialogHelper.getInstance().showExitDialog(mActivity,
                                new UnregisterFinishCallback(this),
                                getString(R.string.please_dont_refuse_permission), 0);
                    }
                });
    }

    public void dialPhone(String phone) {
        // ACTION_CALL places the call at once without the dialer's confirmation, which is why
        // CALL_PHONE must be granted first.
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }
}
