/*
 * Screen with two tabs, concern and fans, for a FriendEntity passed in the launching Intent. start
 * stores the entity under KEY_DATA. initData reads it back, puts its show name in the toolbar and
 * builds one list fragment per tab from its user number. Titles and fragments then go to a
 * FragmentTabAdapter set on the ViewPager.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.util2.ToastUtils;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class FansAndConcernActivity extends BaseActivity {

    @BindView(R.id.tab_fan_concern)
    public TabLayout mTabFanConcern;
    @BindView(R.id.vp_tab_fan_concern)
    public ViewPager mVpTabFanConcern;


    public static final String KEY_DATA = "key_data";

    /**
     * Read from the Intent in initData; null when the extra is missing.
     */
    public FriendEntity friend;
    public List<String> pageTitles;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter pagerAdapter;


    /**
     * FriendEntity must be Parcelable, because initData reads it back with getParcelableExtra.
     */
    public static void start(Context from, FriendEntity friend) {
        Intent intent = new Intent(from, FansAndConcernActivity.class);
        intent.putExtra(KEY_DATA, friend);
        from.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fans_concern;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        friend = getIntent().getParcelableExtra(KEY_DATA);
        // Both lists are created before the null check, so they are never null, even when the
        // screen stays empty.
        pageTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        // With no friend the screen shows a missing-parameter toast and stays empty; the activity
        // is not finished.
        if (friend == null) {
            ToastUtils.show("参数缺失");
            return;
        }
        mCustomToolBar.setCenterText(friend.getShowName());
        // Titles and fragments are added in the same order, concern then fans; the adapter
        // receives both lists, so they must stay aligned by index.
        pageTitles.add(getString(R.string.concern));
        pageTitles.add(getString(R.string.fans));
        mTabFanConcern.addTab(mTabFanConcern.newTab().setText(R.string.concern));
        mTabFanConcern.addTab(mTabFanConcern.newTab().setText(R.string.fans));
        fragments.add(ConcernListFragment.newInstance(friend.getUserNo()));
        fragments.add(FansListFragment.newInstance(friend.getUserNo()));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, pageTitles);
        mVpTabFanConcern.setAdapter(pagerAdapter);
        // setupWithViewPager removes the tabs added above and builds new ones from the adapter's
        // page titles.
        mTabFanConcern.setupWithViewPager(mVpTabFanConcern);
    }
}
