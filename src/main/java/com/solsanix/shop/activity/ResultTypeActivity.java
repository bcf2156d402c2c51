package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;

import app.util2.ActivityStack;

/**
 * Shows how a finished flow ended, with a title and a message. Its button closes the flow's screens
 * down to, and with, the screen whose simple name started the flow.
 */
public class ResultTypeActivity extends BaseActivity {
    public TextView mTvResultTitle;
    public TextView mTvResultMessage;
    public TextView mTvResultEnter;
    public String fromName;

    public static void launch(Context context, String title, String message, String fromName) {
        Intent intent = new Intent(context, ResultTypeActivity.class);
        intent.putExtra("constant_key_data", title);
        intent.putExtra("constant_key_data_2", message);
        intent.putExtra("constant_key_data_3", fromName);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_result_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvResultTitle.setText(getIntent().getStringExtra("constant_key_data"));
        mTvResultMessage.setText(getIntent().getStringExtra("constant_key_data_2"));
        fromName = getIntent().getStringExtra("constant_key_data_3");
    }

    public void onClick() {
        if (fromName != null) {
            ActivityStack.getInstance().finishAboveSimpleName(fromName, true);
        }
        finish();
    }
}
