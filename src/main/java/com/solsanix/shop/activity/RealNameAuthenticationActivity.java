/*
 * Collects a real name and an ID number and, once both pass validation, forwards them with two
 * passed-through strings to OpenShopServiceActivity. open puts the two strings into the intent,
 * initData reads them back under the same keys, and the submit handler launches the next screen
 * with all four values.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;

import app.util2.ToastUtils;
import app.util2.PhoneUtils;
import app.util2.ClickThrottle;

/**
 * 实名认证
 *
 */
public class RealNameAuthenticationActivity extends BaseActivity {

    @BindView(R2.id.et_people_name)
    public EditText mEtPeopleName;
    @BindView(R2.id.et_people_id)
    public EditText mEtPeopleId;
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Either value is null if the launcher left it out; both are forwarded unchanged.
        extraData = getIntent().getStringExtra("constant_key_data");
        extraData2 = getIntent().getStringExtra("constant_key_data_2");
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.shop_activity_real_name;
    }

    public String extraData2 = null;
    public String extraData = null;

    public static void open(Context context, String extraData, String extraData2) {
        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);
        intent.putExtra("constant_key_data", extraData);
        intent.putExtra("constant_key_data_2", extraData2);
        context.startActivity(intent);
    }


    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Rapid repeated taps are dropped before any validation.
        if (!ClickThrottle.isClickAllowed()) return;
        // The ID number is checked before the name, and only the first failing check shows a
        // message.
        if (!PhoneUtils.isIdCard(mEtPeopleId.getText().toString())) {
            ToastUtils.show(R.string.shop_card_id);
            return;
        } else if (!PhoneUtils.isRealName(mEtPeopleName.getText().toString())) {
            ToastUtils.show(R.string.shop_please_input_real_name);
            return;
        }
        // The name comes before the ID number in the launch arguments, the reverse of the
        // validation order.
        OpenShopServiceActivity.launch(mContext, mEtPeopleName.getText().toString(), mEtPeopleId.getText().toString(), extraData, extraData2);
    }

}
