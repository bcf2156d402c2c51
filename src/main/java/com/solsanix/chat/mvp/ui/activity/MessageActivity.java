/*
 * Shows one chat message fragment at the router path, passing the launching intent's extras to it
 * unchanged.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.chat.listener2.ChatMessageFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;

@Route(path = "/chat/message")
public class MessageActivity extends BaseActivity {

    /**
     * Extra keys for callers; this activity reads neither and forwards all extras to the fragment
     * as one bundle.
     */
    public static final String CONSTANT_DATA = "constant_data";
    public static final String DATA_SEARCH ="data_search";

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ChatMessageFragment fragment = ChatMessageFragment.newInstance(getIntent().getExtras());
        // replace removes any fragment already in the container before adding the new one.
        beginTransaction.replace(R.id.f_message_content, fragment);
        beginTransaction.commit();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_2;
    }
}
