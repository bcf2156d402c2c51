/*
 * Inflates the same layout resource as _Activity but does no data setup, and binds a click handler
 * for tv_submit whose body is empty.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;

import com.kingja.loadsir.core.LoadService;

public class _Activity2 extends BaseActivity {

    public LoadService presenter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_shop_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
    }
}
