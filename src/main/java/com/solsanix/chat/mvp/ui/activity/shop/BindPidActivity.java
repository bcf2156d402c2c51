/*
 * Shows two BindPidFragment pages, indexes 0 and 1, in a ViewPager with a TabLayout whose tab
 * labels come from titles. initData builds the fragment list and the adapter, then links the tabs
 * to the pager, so the bound views must be present by then.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.BindPidFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定PID列表
 */
public class BindPidActivity extends BaseActivity {

	@BindView(R.id.tb_bind_content)
	public TabLayout mTbBindContent;
	@BindView(R.id.vp_bind_content)
	public ViewPager mVpBindContent;

	/**
	 * Read from the application instance when the activity object is constructed, and kept in the
	 * same order as fragments, so title 0 labels page 0.
	 */
	public String[] titles = {MyApplication.getInstance().getString(R.string.taopao_pid),
			MyApplication.getInstance().getString(R.string.jingdong_pid)};
	public List<BaseFragment> fragments;
	public FragmentTabAdapter pagerAdapter;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, BindPidActivity.class);
		// Opened for a result with request code 22, so the caller's onActivityResult sees that
		// code.
		activity.startActivityForResult(intent, 22);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_bind_pid;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		fragments = new ArrayList<>();
		fragments.add(BindPidFragment.newInstance(0, null));
		fragments.add(BindPidFragment.newInstance(1, null));
		pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
		mVpBindContent.setAdapter(pagerAdapter);
		mTbBindContent.setupWithViewPager(mVpBindContent);
	}
}
