/*
 * Hosts a two-tab wallet screen with an earnings fragment and a diamond fragment in a ViewPager.
 * On start, a WalletLifecycleAdapter presenter checks whether the data needed is present: status 0
 * calls onEnoughDataFunc, any other value calls requestNecessaryData. The tabs, fragments and
 * adapter are created only in setupTabs, which is private and reached only through the static
 * initTabs. Until initTabs runs, the pager has no adapter.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.MyCoinFragment;
import com.solsanix.chat.mvp.ui.fragment.MyWalletFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.ui.callback.WalletLifecycleAdapter;
import app.common.core.mvp.DataStatusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 回报资金钱包
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.tl_purse)
    public TabLayout mTlPurse;
    @BindView(R.id.vp_purse)
    public ViewPager mVpPurse;

    public String[] tabTitles;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter pagerAdapter;
    /**
     * The presenter is held for the activity's lifetime and is the only path by which initTabs is
     * expected to be reached.
     */
    public DataStatusPresenter walletPresenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built with this activity and then initialised with it, both before
        // checkDataStatus runs.
        walletPresenter = new WalletLifecycleAdapter(this);
        walletPresenter.init(this);
        int status = walletPresenter.checkDataStatus();
        // Only status 0 skips the data request; any non-zero value, whatever it stands for, goes
        // through requestNecessaryData.
        if (status == 0) {
            walletPresenter.onEnoughDataFunc();
        } else {
            walletPresenter.requestNecessaryData();
        }
    }

    private void setupTabs() {
        tabTitles = new String[]{"我的收益", "我的钻石"};

        // setupWithViewPager makes TabLayout rebuild its tabs from the pager adapter's page titles
        // once the adapter is set. That is why tabTitles is also passed to FragmentTabAdapter.
        mTlPurse.addTab(mTlPurse.newTab().setText(tabTitles[0]));
        mTlPurse.addTab(mTlPurse.newTab().setText(tabTitles[1]));

        mTlPurse.setupWithViewPager(mVpPurse);

        fragments = new ArrayList<>();
        // Fragment order must match tabTitles: index 0 is MyWalletFragment under 我的收益, and index 1
        // is MyCoinFragment under 我的钻石.
        fragments.add(MyWalletFragment.newInstance());
        fragments.add(MyCoinFragment.newInstance());

        // The adapter uses the support FragmentManager, so the pages live in this activity's
        // fragment manager.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpPurse.setAdapter(pagerAdapter);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_profit;
    }

    // Static accessors for the callback classes.
    public static void initTabs(WalletActivity activity) {
        // Builds tabs, fragments and adapter each time it is called. It must run on the main
        // thread after the views are bound, and calling it twice adds a second set of tabs and
        // fragments.
        activity.setupTabs();
    }
}
