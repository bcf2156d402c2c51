/*
 * Builds the buyer's after-sale management screen as two tabs, after-sale orders and complaints,
 * each backed by a list fragment created with a null argument. The title and fragment lists are
 * paired by index and handed to one tab adapter that feeds the pager, so both lists must keep the
 * same order and length.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;
import com.solsanix.shop.fragment.ComplaintListForBuyerFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:售后管理 (买家)
 */
public class AfterSaleManageForBuyerActivity extends BaseActivity {

    @BindView(R2.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R2.id.vp_content)
    public ViewPager mVpContent;

    public List<String> titles;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_after_sale_manage_for_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomToolBar.setCenterText(getString(R.string.shop_complaints_sale));

        titles = new ArrayList<>();
        titles.add(getString(R.string.shop_after_sales_order));
        titles.add(getString(R.string.shop_my_complaint));

        fragments = new ArrayList<>();
        fragments.add(AfterSaleListForBuyerFragment.newInstance(null));
        fragments.add(ComplaintListForBuyerFragment.newInstance(null));

        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        // setupWithViewPager runs before the pager has an adapter; TabLayout watches for the
        // adapter change and builds its tabs once setAdapter runs below.
        mTlTab.setupWithViewPager(mVpContent);
        mVpContent.setAdapter(adapter);
    }

}
