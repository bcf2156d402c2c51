/*
 * Shows the seller's review management screen as three tabs of review lists, good, middle and bad,
 * plus a search field that opens a search screen. All three fragments share one image-watcher
 * helper, which also gets the first chance to handle the back key.
 */
package com.solsanix.shop.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.fragment.CommentManageForSellerFragment;
import com.google.android.material.tabs.TabLayout;

import byc.imagewatcher.ImageWatcherHelper;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：评价管理 页面
 */
public class CommentManageActivity extends BaseActivity {
    @BindView(R2.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R2.id.vp_content)
    public ViewPager mVpContent;
    @BindView(R2.id.tv_click_search)
    public TextView mTvClickSearch;

    public List<String> titles;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter adapter;
    public ImageWatcherHelper backPressHandler;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_search_tab_vp;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titles = new ArrayList<>();
        titles.add(getString(R.string.shop_good_comment));//好评
        titles.add(getString(R.string.shop_middle_comment));//中评
        titles.add(getString(R.string.shop_bad_comment));//差评

        // Built before the fragments, because each newInstance call receives it.
        backPressHandler = CommonUtils.buildImageOptions(this);

        fragments = new ArrayList<>();
        // The first argument steps down 3, 2, 1 across the tabs and must stay aligned by index
        // with the titles list.
        fragments.add(CommentManageForSellerFragment.newInstance(3, null, backPressHandler));//好评
        fragments.add(CommentManageForSellerFragment.newInstance(2, null, backPressHandler));//中评
        fragments.add(CommentManageForSellerFragment.newInstance(1, null, backPressHandler));//差评

        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        mTlTab.setupWithViewPager(mVpContent);
        mVpContent.setAdapter(adapter);
    }

    @OnClick(R2.id.tv_click_search)
    public void onClick() {
        // The search field's hint text is passed on as the search screen's third argument, with 0
        // as the second.
        SearchSomeActivity.start(mContext, 0, mTvClickSearch.getHint().toString());
    }


    @Override
    public void onBackPressed() {
        // Back falls through to the default only when the shared helper does not consume it.
        if (!backPressHandler.handleBackPressed()) {
            super.onBackPressed();
        }
    }

}
