/*
 * Hosts the seller's order lists in four swipeable tabs. initData builds index-aligned lists of
 * tab titles and list fragments, hands both to FragmentTabAdapter, and links the pager to the tab
 * strip.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.fragment.OrderListForSaleFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家订单管理页
 *
 */
public class OrderManageForSaleActivity extends BaseActivity {
    @BindView(R2.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R2.id.vp_content)
    public ViewPager mVpContent;
    @Override
    public void initData(Bundle savedInstanceState) {
        titles = new ArrayList<>();
        titles.add(getString(R.string.shop_wait_pay));
        titles.add(getString(R.string.shop_wait_delivery));
        titles.add(getString(R.string.shop_shipped));
        titles.add(getString(R.string.shop_completed));
        fragments = new ArrayList<>();
        // Each fragment's argument follows the tab order, 1 for the first title through 4 for the
        // last, so titles and fragments must stay aligned by index.
        fragments.add(OrderListForSaleFragment.newInstance(1));
        fragments.add(OrderListForSaleFragment.newInstance(2));
        fragments.add(OrderListForSaleFragment.newInstance(3));
        fragments.add(OrderListForSaleFragment.newInstance(4));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit equal to the page count, 4 here, keeps every tab's fragment alive while another
        // tab is showing.
        mVpContent.setOffscreenPageLimit(fragments.size());
        // The tab strip is linked before the adapter is set; TabLayout picks up the adapter and
        // its titles when the adapter is attached to the pager.
        mTlTab.setupWithViewPager(mVpContent);
        mVpContent.setAdapter(pagerAdapter);
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.shop_activity_saler_order_manage;
    }

    public List<BaseFragment> fragments;
    public FragmentTabAdapter pagerAdapter;
    public List<String> titles;
}
