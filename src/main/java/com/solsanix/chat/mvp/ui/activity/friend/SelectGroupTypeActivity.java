/*
 * Offers a choice of group type. Only the common type is wired, and tapping it opens
 * GroupCreateActivity.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;

/**
 * 选择不同类型的群
 */

public class SelectGroupTypeActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_group_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @OnClick(R.id.stv_common_type)
    public void onViewClicked(View view) {
        // Only the common-type view starts GroupCreateActivity, and any other view passed in is
        // ignored.
        if(view.getId()==R.id.stv_common_type){
            Intent intent=new Intent(mActivity, GroupCreateActivity.class);
            startActivity(intent);
        }
    }


}
