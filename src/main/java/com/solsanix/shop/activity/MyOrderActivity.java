/*
 * Shows the order list screen: a tab strip over a swipeable pager with five order list pages, one
 * unfiltered and four filtered by order status. A caller opens it through start with a tab index,
 * and initData reads that index back from the intent to choose the page shown first.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.fragment.OrderListFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

// 我的订单
public class MyOrderActivity extends BaseActivity {

    @BindView(R2.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R2.id.vp_content)
    public ViewPager mVpContent;


    /**
     * Tab labels, where index i labels the page at fragments index i, so both lists must be filled
     * in the same order.
     */
    public List<String> titles;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter adapter;
    /**
     * Page selected after setup; it is 0, the unfiltered list, when the intent carries no index.
     */
    public int initialTab = 0;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initialTab = getIntent().getIntExtra("constant_key_data", 0);
        titles = new ArrayList<>();
        titles.add(getString(R.string.shop_all));
        titles.add(getString(R.string.shop_wait_pay));
        titles.add(getString(R.string.shop_wait_ship));
        titles.add(getString(R.string.shop_wait_receipt));
        titles.add(getString(R.string.shop_wait_comment));

        // 初始化数据
        fragments = new ArrayList<>();
        // A null status gives the unfiltered list under the first title.
        fragments.add(OrderListFragment.newInstance(null));
        fragments.add(OrderListFragment.newInstance(ShopConstants.OrderStatus.ORDER_STATUS_WAIT_PAY));
        fragments.add(OrderListFragment.newInstance(ShopConstants.OrderStatus.ORDER_STATUS_WAIT_SHIP));
        fragments.add(OrderListFragment.newInstance(ShopConstants.OrderStatus.ORDER_STATUS_SHIP_ED));
        fragments.add(OrderListFragment.newInstance(ShopConstants.OrderStatus.ORDER_STATUS_WAIT_COMMENT));

        // The tab layout watches the pager for adapter changes, so its tabs are built from the
        // adapter's page titles once the adapter is set below.
        mTlTab.setupWithViewPager(mVpContent);
        // ViewPager加载适配器
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        mVpContent.setAdapter(adapter);
        // A limit equal to the page count keeps all five list pages alive while swiping instead of
        // recreating them.
        mVpContent.setOffscreenPageLimit(fragments.size());
        mVpContent.setCurrentItem(initialTab);
    }

    public static void start(Context context, int initialTab){
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("constant_key_data", initialTab);
        context.startActivity(intent);
    }
}
