/*
 * Screen that offers four ways to add a contact: a search screen, a phone-book match screen, a QR
 * scanner started for a result, and the user's own QR code. The scanner's reply returns through
 * onActivityResult under request code 1. A decoded string either becomes an add request carrying
 * the text after the first '#', or is used as an account number for a details lookup. Both
 * requests go through ApiClient with the current user's token, show a LoadingDialog, end with the
 * activity's lifecycle and report to a listener built with this activity, which reaches mActivity
 * through the static getters at the end.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MyQrCodeActivity;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;

import app.friend.listener.AddFriendResultCallback;
import app.friend.listener.AddFriendSuccessCallback;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.dialog.LoadingDialog;

import java.util.Map;

import timber.log.Timber;

/**
 * 添加好友
 */

public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.et_search_friend)
    public TextView mEtSearchFriend;
    @BindView(R.id.stv_match_phone)
    public SuperTextView mStvMatchPhone;
    @BindView(R.id.stv_scan)
    public SuperTextView mStvScan;

    /**
     * Only supplies the layout for the base class to inflate; no setup happens here or in
     * initData.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code 1 is handled, and a null Intent is ignored; resultCode
        // is not checked, so the extras alone decide the outcome.
        if (requestCode == 1 && data != null) {
            Bundle result = data.getExtras();
            if (result == null) {
                return;
            }
            // Type 1 reads the decoded text from result_string, type 2 shows a decode-failed
            // toast, and any other value does nothing.
            if (result.getInt("result_type") == 1) {
                String accountNo = result.getString("result_string");
                if (accountNo == null) {
                    return;
                }
                // Text with the fixed prefix is treated as an add payload; any other text goes
                // straight to a details lookup as an account number.
                if (accountNo.startsWith("010011")) {
                    Timber.d("key=%s", accountNo);
                    // Keeps everything after the first '#': for "P#B#C" the key is "B#C"; with no
                    // '#', indexOf returns -1, start becomes 0 and the whole string is kept.
                    String key = accountNo.substring(accountNo.indexOf("#") + 1, accountNo.length());
                    Timber.d("key=%s", key);
                    addFriend(key);
                } else {
                    showFriendDetails(accountNo);
                }
            } else if (result.getInt("result_type") == 2) {
                ToastUtils.show(getString(R.string.decode_qrcode_failed));
            }
        }

    }

    /**
     * tv_my_qr_code is also bound to the no-argument onViewClicked below; the binding calls that
     * one first, then this one.
     */
    @OnClick({R.id.et_search_friend, R.id.stv_match_phone, R.id.stv_scan, R.id.tv_my_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_friend:
                startActivity(new Intent(mActivity, SearchPeopleActivity.class));
                break;
            case R.id.stv_match_phone:
                startActivity(new Intent(mActivity, PhoneBookFriendActivity.class));
                break;
            case R.id.stv_scan:
                // Request code 1 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(new Intent(
                        mActivity, QrScanActivity.class), 1);
                break;
            case R.id.tv_my_qr_code:
                MyQrCodeActivity.start(mContext, null);
                break;
        }
    }

    /**
     * Sends the key under the same fixed code that the prefix test uses; the callback receives the
     * key as well. Needs a logged-in user, because getUser() is dereferenced for the token.
     */
    public void addFriend(String key) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("key", key);
        ApiClient.
                getInstance().
                request(params, "010011", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity)).
                compose(bindToLifecycle())
                .subscribe(new AddFriendSuccessCallback(this, key).setContext(mActivity));
    }

    /**
     * Same request pattern as addFriend with a different code, and the callback is told to parse
     * the reply as FriendDetailsEntity.
     */
    public void showFriendDetails(String accountNo) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("key", accountNo);
        ApiClient.
                getInstance().
                request(params, "010201", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity)).
                compose(bindToLifecycle())
                .subscribe(new AddFriendResultCallback(this).setContext(mActivity).setClass(FriendDetailsEntity.class, false));
    }

    /**
     * Second handler on tv_my_qr_code; its body is empty, so the View-taking handler does all the
     * work.
     */
    @OnClick(R.id.tv_my_qr_code)
    public void onViewClicked() {

    }

    /**
     * Pass-throughs for the listeners built with this activity; each returns its mActivity.
     */
    public static android.app.Activity getContextActivity(AddFriendActivity activity) {
        return activity.mActivity;
    }

    /**
     * Returns the same mActivity as getContextActivity, as do the two getters after it.
     */
    public static android.app.Activity getOwnerActivity(AddFriendActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getTargetActivity(AddFriendActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getViewActivity(AddFriendActivity activity) {
        return activity.mActivity;
    }
}
