/*
 * Shows three goods-list pages in a tabbed ViewPager and toggles the toolbar's right-hand text
 * between a manage label and a cancel label. initData builds the tab titles and three
 * GoodsListFragment instances, created with status codes 1, 2 and 3. Each fragment is registered
 * with this activity as its callback, and an adapter binds the pages to the pager and tabs. The
 * page-change and toolbar listeners receive this activity and reach back through the static
 * setManageMode and getGoodsFragments. When a fragment reports through onCallback, the matching
 * tab's tag is cleared and the toolbar returns to the manage label.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;
import android.util.ArrayMap;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.fragment.GoodsListFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.shop.listener.GoodsManagePageChangeListener;
import app.shop.listener.GoodsManageTabClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsManageActivity extends BaseActivity implements GoodsListFragment.IntCallback {
    @BindView(R.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent; // 内容布局

    public Map<Integer, Boolean> checkedStates; // 各选中状态
    public List<BaseFragment> goodsFragments;
    public List<String> tabTitles;
    public FragmentTabAdapter pagerAdapter;

    /**
     * Static bridge that lets listener classes outside this class reach the private
     * applyManageMode. It only changes the toolbar text.
     */
    public static void setManageMode(GoodsManageActivity activity, boolean manageMode) {
        activity.applyManageMode(manageMode);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_goods_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabTitles = new ArrayList<>();
        tabTitles.add(mContext.getString(R.string.shop_on_sale));
        tabTitles.add(mContext.getString(R.string.shop_review));
        tabTitles.add(mContext.getString(R.string.shop_off_shelfed));

        checkedStates = new ArrayMap<>();

        goodsFragments = new ArrayList<>();
        // Fragment order must match the order of tabTitles, because the adapter pairs each page
        // with the title at the same index.
        goodsFragments.add(GoodsListFragment.newInstance(1).setCallback(this));//添加出售中页面
        goodsFragments.add(GoodsListFragment.newInstance(2).setCallback(this));//添加待审核页面
        goodsFragments.add(GoodsListFragment.newInstance(3).setCallback(this));//添加已下架页面

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
                goodsFragments, tabTitles);
        mVpContent.setAdapter(pagerAdapter);
        // With three fragments the limit is 3, which covers every page on either side of the
        // current one. No page is torn down when swiping.
        mVpContent.setOffscreenPageLimit(goodsFragments.size());
        mTlTab.setupWithViewPager(mVpContent);
        mVpContent.addOnPageChangeListener(new GoodsManagePageChangeListener(this));

        mCustomToolBar.getTvRight().setTextColor(getResources().getColor(R.color.gray_22));
        mCustomToolBar.setRightText(getString(R.string.shop_manage), new GoodsManageTabClickListener(this));//点击切换管理
    }

    private void applyManageMode(boolean manageMode) {
        if (manageMode) {
            mCustomToolBar.getTvRight().setText(R.string.shop_cancel);
        } else {
            mCustomToolBar.getTvRight().setText(R.string.shop_manage);
        }
    }

    @Override
    public void onCallback(int goodsStautsType) {
        switch (goodsStautsType) {//关闭管理模式
            case 1:
                mTlTab.getTabAt(0).setTag(false);
                break;
            case 2:
                mTlTab.getTabAt(1).setTag(false);
                break;
            case 3:
                mTlTab.getTabAt(2).setTag(false);
                break;
        }
        applyManageMode(false);
    }

    /**
     * Returns the activity's own list rather than a copy, so changes made through it affect the
     * pages held by the adapter.
     */
    public static List getGoodsFragments(GoodsManageActivity activity) {
        return activity.goodsFragments;
    }
}
