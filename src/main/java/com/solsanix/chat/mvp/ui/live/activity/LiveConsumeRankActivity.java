/*
 * Shows a two-page screen, titled here as income and contribution rankings, where a tab strip and
 * a swipeable pager switch between two LiveConsumeRankFragment pages. initView supplies the
 * layout. initData relies on the already bound views and builds the titles, tabs, fragment list
 * and adapter in turn.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.dialog.FragmentTabAdapter;
import app.base.BaseFragment;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.fragment.LiveConsumeRankFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：收益榜、贡献榜
 */
public class LiveConsumeRankActivity extends BaseActivity {

  @BindView(R.id.tb_consume_tab)
  public TabLayout mTbConsumeTab;
  @BindView(R.id.vp_consume_content)
  public ViewPager mVpConsumeContent;

  public String[] mTitles;
  public FragmentTabAdapter mMyPagerAdapter;
  public List<BaseFragment> mBaseFragmentList;

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_live_consume_rank;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    //设置tab标题
    mTitles = new String[]{"收益榜", "贡献榜"};
    mTbConsumeTab.addTab(mTbConsumeTab.newTab().setText(mTitles[0]));
    mTbConsumeTab.addTab(mTbConsumeTab.newTab().setText(mTitles[1]));
    // Linking the tabs to the pager keeps tab selection and swiping in step, and the tab set then
    // follows the adapter attached at the end.
    mTbConsumeTab.setupWithViewPager(mVpConsumeContent);

    //设置fragment集合
    mBaseFragmentList = new ArrayList<>();
    // List order must match mTitles: the fragment at index 0 pairs with mTitles[0], and index 1
    // with mTitles[1].
    mBaseFragmentList.add(LiveConsumeRankFragment.newInstance(0));
    mBaseFragmentList.add(LiveConsumeRankFragment.newInstance(1));
    //设置适配器
    mMyPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mBaseFragmentList, mTitles);
    mVpConsumeContent.setAdapter(mMyPagerAdapter);
  }
}
