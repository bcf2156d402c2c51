/*
 * Shows the commodities of one shop group in three tabs, sorted by heat, by newness and by price.
 * Each tab is a CommodityListFragment built from the group's shop and category numbers. The tabs
 * come from a ViewPager using FragmentTabAdapter, whose titles are tabTitles in the same order as
 * the fragments. The price tab gets a custom view with an icon. A CommodityWithGroupTabListener
 * handles tab selection, using the ascending flag, the icon and the price fragment through the
 * static accessors.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.dialog.FragmentTabAdapter;
import app.shop.callback.CommodityWithGroupTabListener;

import java.util.ArrayList;
import java.util.List;

public class CommodityWithGroupActivity extends BaseActivity {
    public FragmentTabAdapter pagerAdapter;
    public ImageView priceIcon;

    @BindView(R.id.tl_tab)
    public TabLayout mTlTab;

    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;

    @BindView(R.id.vp_shop_content)
    public ViewPager mVpShopContent;
    public List<BaseFragment> fragments;
    /**
     * Built at construction from the application instance; the order must match the fragments list
     * built in initData.
     */
    public String[] tabTitles = {MyApplication.getInstance().getString(R.string.heat), MyApplication.getInstance().getString(R.string.new_shop), MyApplication.getInstance().getString(R.string.price)};
    /**
     * Starts false; the tab listener reads and writes it through isAscending and setAscending.
     */
    public boolean ascending = false;
    public LoadingDialog mLoadingDialog;
    public CommodityListFragment priceFragment;
    public CommodityGroupEntity groupEntity;

    @Override // com.nordelor.common.base.BaseActivity
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commodity_with_group;
    }

    @Override // com.nordelor.common.base.BaseActivity
    public void initData(Bundle savedInstanceState) {
        // The group extra is required, because the next line uses it without a null check.
        this.groupEntity = (CommodityGroupEntity) getIntent().getParcelableExtra("constant_key_data");
        this.mCustomToolBar.setCenterText(this.groupEntity.getCategoryName());
        this.fragments = new ArrayList<>();
        this.fragments.add(CommodityListFragment.newInstance(this, new CommodityGridReqEntity(this.groupEntity.getShopNo(), CommoditySortEnum.HEAT.getValue(), this.groupEntity.getCategoryNo(), null)));
        this.fragments.add(CommodityListFragment.newInstance(this, new CommodityGridReqEntity(this.groupEntity.getShopNo(), CommoditySortEnum.NEW.getValue(), this.groupEntity.getCategoryNo(), null)));
        // The third fragment is also kept in priceFragment so the tab listener can reach it; it
        // starts with the ascending price sort.
        this.fragments.add(this.priceFragment = CommodityListFragment.newInstance(this, new CommodityGridReqEntity(this.groupEntity.getShopNo(), CommoditySortEnum.PRICE_ASC.getValue(), this.groupEntity.getCategoryNo(), null)));
        this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.fragments, this.tabTitles);
        this.mVpShopContent.setAdapter(this.pagerAdapter);
        this.mTlTab.setupWithViewPager(this.mVpShopContent);
        // Index 2 is the price tab because the price fragment was added third; setupWithViewPager
        // must run first so that the tab exists.
        this.mTlTab.getTabAt(2).setCustomView(createPriceTab()).setTag(getString(R.string.price));
        this.mTlTab.addOnTabSelectedListener(new CommodityWithGroupTabListener(this));
        // A limit equal to the fragment count, here 3, keeps every tab's fragment alive while
        // switching tabs.
        this.mVpShopContent.setOffscreenPageLimit(this.fragments.size());
    }

    private View createPriceTab() {
        // Inflated without a parent because the tab becomes its parent; priceIcon is kept so the
        // listener can change it.
        View view = LayoutInflater.from(this).inflate(R.layout.v_my_shop_tab_price, null);
        this.priceIcon = (ImageView) view.findViewById(R.id.iv_tab_price);
        return view;
    }

    public static void start(Activity act, CommodityGroupEntity groupEntity) {
        Intent i = new Intent(act, (Class<?>) CommodityWithGroupActivity.class);
        i.putExtra("constant_key_data", groupEntity);
        act.startActivity(i);
    }

    // Accessors used by the tab listener declared outside this class.
    public static boolean isAscending(CommodityWithGroupActivity activity) {
        return activity.ascending;
    }

    public static ImageView getPriceIcon(CommodityWithGroupActivity activity) {
        return activity.priceIcon;
    }

    public static CommodityListFragment getPriceFragment(CommodityWithGroupActivity activity) {
        return activity.priceFragment;
    }

    public static CommodityGroupEntity getGroupEntity(CommodityWithGroupActivity activity) {
        return activity.groupEntity;
    }

    public static boolean setAscending(CommodityWithGroupActivity activity, boolean ascending) {
        activity.ascending = ascending;
        return ascending;
    }
}
