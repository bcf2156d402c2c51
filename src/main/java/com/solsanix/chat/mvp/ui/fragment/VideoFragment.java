/*
 * Hosts a tabbed pager of video lists and, unless live is hidden, a live page, all built lazily on
 * first display rather than in initData. initLazyData fills the pages and their titles as two
 * parallel lists, hands both to one FragmentTabAdapter and links the tab strip to the pager. The
 * send button shows a toast or opens the recorder, depending on the selected page. requestVideoNo
 * sends only the first entry of videoNos, and the static helpers at the bottom let code outside
 * the class read that list and start the next request.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.fragment.LiveHomeFragment;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;
import com.gxz.PagerSlidingTabStrip;

import app.base.BaseFragment;
import app.chat.listener2.VideoDeleteCallback;
import app.chat.listener2.VideoPageChangeListener;
import app.chat.sync.ChatUtils;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment {

    /**
     * Queue of video numbers; each request sends only index 0, and an empty list makes
     * requestVideoNo do nothing.
     */
    public List<String> videoNos = new ArrayList<>();

    @BindView(R.id.tb_video_header_content)
    public PagerSlidingTabStrip mVideoHeaderContent;
    @BindView(R.id.vp_video_content)
    public ViewPager mVpVideoContent;
    @BindView(R.id.tv_send_video)
    public TextView mTvSendVideo;
    public Unbinder unbinder;
    public List<String> tabTitles;
    public List<BaseFragment> pageFragments;


    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        tabTitles = new ArrayList<>();
        pageFragments = new ArrayList<>();
        // Order matters: page i here must match title i below, and the three list pages get types
        // 1, 2 and 3.
        pageFragments.add(VideoListFragment.newInstance(1));
        pageFragments.add(VideoListFragment.newInstance(2));
        pageFragments.add(VideoListFragment.newInstance(3));
        tabTitles.add(getString(R.string.watch));
        tabTitles.add(getString(R.string.recomment));
        tabTitles.add(getString(R.string.nearby));
        // With live hidden there are three pages, at positions 0 to 2; otherwise a fourth page
        // sits at position 3.
        if (!ChatUtils.isLiveHidden()) {
            pageFragments.add(LiveHomeFragment.newInstance());
            tabTitles.add(getString(R.string.live));
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(),pageFragments, tabTitles);
        mVpVideoContent.setAdapter(adapter);
        mVideoHeaderContent.setViewPager(mVpVideoContent);
        // Opens on position 1, the second list page, rather than the first.
        mVpVideoContent.setCurrentItem(1);
        mVideoHeaderContent.setFadeEnabled(true);
        // The limit equals the page count (3 or 4), so every page stays alive once created instead
        // of being rebuilt on swipes.
        mVpVideoContent.setOffscreenPageLimit(tabTitles.size());
        mVideoHeaderContent.setOnPageChangeListener(new VideoPageChangeListener(this));
    }

    @OnClick(R.id.tv_send_video)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_video:
                int currentPosition = mVpVideoContent.getCurrentItem();
                // Position 3 exists only when the live page was added, so with live hidden this
                // branch is never taken.
                if(currentPosition==3){
                    ToastUtils.show("排行榜");
                }else{
                    startActivity(new Intent(mActivity, TCVideoRecordActivity.class));
                }
                break;
        }
    }

    private void requestVideoNo() {
        if (videoNos.size() > 0) {
            Map<String, Object> paramsMap = ApiClient.getInstance().createRequestMap();
            paramsMap.put("videoNo", videoNos.get(0));
            // Sends the queued number with the current user's token under request code "030407"
            // while a LoadingDialog shows; the response goes to a VideoDeleteCallback bound to
            // this fragment.
            ApiClient.getInstance().request(paramsMap, "030407", CommonEntity.getInstance().getUser().getToken(),
                            new LoadingDialog(mActivity))
                    .subscribe(new VideoDeleteCallback(VideoFragment.this)
                            .setContext(mActivity));
        }
    }

    // Static accessors that the delete callback calls.
    public static List<String> getVideoNos(VideoFragment f) { return f.videoNos; }
    /**
     * Wraps the private method so code outside the class can start the next request; it needs a
     * non-null fragment.
     */
    public static void invokeRequestVideoNo(VideoFragment f) { f.requestVideoNo(); }
}
