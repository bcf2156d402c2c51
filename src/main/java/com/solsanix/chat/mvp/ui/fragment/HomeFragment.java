/*
 * Home screen with three tabs in a ViewPager under a PagerSlidingTabStrip: friend moments and
 * nearby moments, both ConditionFragment with their own cache keys, and nearby people.
 * initLazyData builds the tabs and opens on the nearby moments tab. The filter icon opens a
 * NearbyFilterDialog seeded with the stored filter, and the send button opens
 * SendFriendCircleActivity. The static accessors let the callback classes read and store that
 * filter and reach the people tab.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.NearbyPeopleFilterEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.gxz.PagerSlidingTabStrip;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.chat.listener2.HomePageChangeListener;
import app.chat.listener2.HomeNearbyFilterListener;
import app.comment.dialog.NearbyFilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tb_header_content)
    PagerSlidingTabStrip mTbHeaderContent;
    @BindView(R.id.vp_home_content)
    ViewPager mVpHomeContent;
    @BindView(R.id.iv_nearby_people_filter)
    public ImageView mIvNearbyPeopleFilter;
    @BindView(R.id.tv_send_condition)
    public TextView mTvSendCondition;

    private Unbinder unbinder;

    private List<BaseFragment> fragments;
    private List<String> titles;

    private ConditionFragment nearbyConditionFragment, friendConditionFragment;
    private NearbyPeopleFragment nearbyFragment;

    /**
     * 附近的人过滤条件
     */
    private NearbyPeopleFilterEntity filterEntity;

    private NearbyFilterDialog filterDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    /**
     * 懒加载初始需要的数据
     */
    @Override
    public void initLazyData() {
        super.initLazyData();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Types 1 and 2 select friend and nearby moments in ConditionFragment, and the separate
        // cache keys keep each tab's cached response apart.
        fragments.add(friendConditionFragment = ConditionFragment.newInstance(1, null, "sp_friend_condition"));
        fragments.add(nearbyConditionFragment = ConditionFragment.newInstance(2, null, "sp_nearby_condition"));
        fragments.add(nearbyFragment = NearbyPeopleFragment.newInstance());
        // Titles are added in the same order as the fragments: friend, nearby, people.
        titles.add(getString(R.string.friend_conditon));
        titles.add(getString(R.string.nearby_condition));
        titles.add(getString(R.string.nearby_people));
        mVpHomeContent.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        //给ViewPager设置Adapter之后
        mTbHeaderContent.setViewPager(mVpHomeContent);

        mTbHeaderContent.setFadeEnabled(true);

        mVpHomeContent.addOnPageChangeListener(new HomePageChangeListener(this));

        // Index 1 opens the nearby moments tab first.
        mVpHomeContent.setCurrentItem(1);
    }

    @OnClick({R.id.iv_nearby_people_filter, R.id.tv_send_condition})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_nearby_people_filter:
                // The dialog and its filter listener are created once and reused.
                if (filterDialog == null) {
                    filterDialog = new NearbyFilterDialog(mContext);
                    filterDialog.setOnFilterListener(new HomeNearbyFilterListener(this));
                }
                // filterEntity is passed on every show, so the dialog starts from the last stored
                // filter; it is null until one is set.
                filterDialog.setFilterEntity(filterEntity);
                filterDialog.show();
                break;
            case R.id.tv_send_condition:
                intent = new Intent(mActivity, SendFriendCircleActivity.class);
                intent.putExtra("key_type", 1);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Static accessors for the callback classes.
    public static void setNearbyFilter(HomeFragment fragment, NearbyPeopleFilterEntity filter) {
        fragment.filterEntity = filter;
    }

    public static NearbyPeopleFilterEntity getNearbyFilter(HomeFragment fragment) {
        return fragment.filterEntity;
    }

    /**
     * Returns the nearby people tab created in initLazyData; null before that runs.
     */
    public static NearbyPeopleFragment getNearbyPresenter(HomeFragment fragment) {
        return fragment.nearbyFragment;
    }
}
