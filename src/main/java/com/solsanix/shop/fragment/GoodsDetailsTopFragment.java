/*
 * Builds the top of the goods details screen: a back button, a title bar that switches between a
 * tab strip and a plain title, and a pager holding the goods, details and comments pages.
 * newInstance puts the details entity in the arguments and hands the image watcher straight to the
 * instance. initData then reads the entity and builds the pages. switchTitleMode and getViewPager
 * let outside code lock or unlock paging and reach the pager.
 */
package com.solsanix.shop.fragment;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.custom.NoScrollViewPager;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.entity.GoodsDetailsEntity;
import com.google.android.material.tabs.TabLayout;

import byc.imagewatcher.ImageWatcherHelper;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.listener.GoodsDetailsTopPageListener;

import java.util.ArrayList;

/**
 * 类描述：商品详情Top Fragment
 */
public class GoodsDetailsTopFragment extends BaseFragment {

    @BindView(R2.id.iv_back)
    public ImageView mIvBack;
    @BindView(R2.id.ll_back)
    public LinearLayout mLlBack;
    @BindView(R2.id.tl_title)
    public TabLayout mTlTitle;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.ll_title_root)
    public LinearLayout mLlTitleRoot;
    @BindView(R2.id.nsv_content)
    public NoScrollViewPager mNsvContent;

    public GoodsDetailsEntity details;
    public ArrayList<String> titles;
    public ArrayList<BaseFragment> pages;
    public FragmentTabAdapter pagerAdapter;

    public static GoodsDetailsTopFragment newInstance(GoodsDetailsEntity goodsDetailsEntity, ImageWatcherHelper listener) {
        Bundle args = new Bundle();
        GoodsDetailsTopFragment fragment = new GoodsDetailsTopFragment();
        // The watcher goes into a field, not the bundle, and initTabs passes it on to the comments
        // page, so setListener must come before initData.
        fragment.setListener(listener);
        args.putParcelable("constant_key_data",goodsDetailsEntity);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageWatcherHelper listener;
    public void setListener(ImageWatcherHelper mListener) {
        listener = mListener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        details = getArguments().getParcelable("constant_key_data");
        initTabs(details);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_goods_details,container,false);
    }

    @OnClick(R2.id.iv_back)
    public void onClick() {
        mActivity.finish();
    }

    @SuppressLint("CheckResult")
    private void initTabs(GoodsDetailsEntity goodsDetailsEntity) {
        titles = new ArrayList<>();
        titles.add(getString(R.string.shop_goods));
        titles.add(getString(R.string.shop_details));
        titles.add(getString(R.string.shop_comment));
        pages = new ArrayList<>();
        // Titles and pages are added in the same order, so tab i gets the title at index i.
        // goodsDetailsEntity and its getGoodsVo() must be non-null here.
        pages.add(GoodsInfoFragment.newInstance(goodsDetailsEntity));
        pages.add(GoodsDetailsFragment.newInstance(goodsDetailsEntity.getGoodsVo().getGoodsDesc()));
        pages.add(GoodsAllCommentFragment.newInstance(goodsDetailsEntity.getGoodsVo().getId(),listener));

        // The child fragment manager ties the three pages to this fragment rather than to the
        // activity.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), pages, titles);
        mNsvContent.setAdapter(pagerAdapter);
        mTlTitle.setupWithViewPager(mNsvContent);
        mNsvContent.addOnPageChangeListener(new GoodsDetailsTopPageListener(this));
        // With three titles the limit is 3, more than the two neighbours any page has, so no page
        // is torn down while paging.
        mNsvContent.setOffscreenPageLimit(titles.size());

    }

    public void switchTitleMode(boolean topMode) {
        // Top mode lets the pager swipe and shows the tabs; otherwise swiping is locked and the
        // plain text title replaces the tab strip.
        if (topMode) {
            mNsvContent.setNoScroll(false);
            mTvTitle.setVisibility(View.GONE);
            mTlTitle.setVisibility(View.VISIBLE);
        } else {
            mNsvContent.setNoScroll(true);
            mTvTitle.setVisibility(View.VISIBLE);
            mTlTitle.setVisibility(View.GONE);
        }
    }

    public NoScrollViewPager getViewPager() {
        return mNsvContent;
    }

    /**
     * Both static helpers return the same mActivity field.
     */
    public static Activity getHostActivity(GoodsDetailsTopFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getParentActivity(GoodsDetailsTopFragment fragment) {
        return fragment.mActivity;
    }
}
