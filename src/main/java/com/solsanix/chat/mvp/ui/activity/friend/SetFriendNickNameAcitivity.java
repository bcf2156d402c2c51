/*
 * Activity with no data setup whose initView returns 0 instead of a layout resource id.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.os.Bundle;

import com.nordelor.common.base.BaseActivity;

public class SetFriendNickNameAcitivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }
}
