/*
 * Entry page for opening a shop: it loads no data, and a throttled tap on its open button starts
 * UploadIdCardActivity.
 */
package com.solsanix.shop.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;

import app.util2.ClickThrottle;

public class OpenShopActivity extends BaseActivity {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_open_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({5685})
    public void onClick() {
        if (!ClickThrottle.isClickAllowed()) return;
        startActivity(new Intent(this, UploadIdCardActivity.class));
    }

}
