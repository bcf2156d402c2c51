/*
 * Builds the seller's after-sale management screen as two tabs, refund applications and
 * return-and-refund applications, each an order list fragment. Titles and fragments are paired by
 * index and passed to one tab adapter behind the pager.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.fragment.AfterOrderForSellerFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:售后管理 (卖家)
 */
public class AfterSaleManageForSaleActivity extends BaseActivity {

    @BindView(R2.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R2.id.vp_content)
    public ViewPager mVpContent;

    public List<String> titles;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_saler_order_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomToolBar.setCenterText(getString(R.string.shop_order_after_sale));

        titles = new ArrayList<>();
        titles.add(getString(R.string.shop_apply_for_refund));
        titles.add(getString(R.string.shop_apply_for_refund_goods_and_money));

        fragments = new ArrayList<>();
        // The argument differs per tab: 1 goes with the first title and 0 with the second, so
        // reordering the titles without these calls would mislabel the lists.
        fragments.add(AfterOrderForSellerFragment.newInstance(1));
        fragments.add(AfterOrderForSellerFragment.newInstance(0));

        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        // The tabs are filled from the adapter once setAdapter runs on the next line.
        mTlTab.setupWithViewPager(mVpContent);
        mVpContent.setAdapter(adapter);
    }

}
