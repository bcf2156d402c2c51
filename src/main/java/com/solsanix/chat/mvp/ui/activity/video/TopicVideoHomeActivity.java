/*
 * Shows a topic's home page: a header with the topic's image, name, description and its play and
 * video counts, above two tabs, each backed by a HomeVideoListFragment for the same topic number.
 * initData reads the topic number from the launching intent, builds the tabs and pager, queues a
 * runnable on the toolbar, installs a scroll listener and requests the topic details. The response
 * goes to a separate callback class. Static helpers give those helper classes access to the stored
 * details, the header binding, the scroll height and the pager resize.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.TopicDetailsEntity;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.video.listener.TopicVideoHomeDetailsCallback;
import app.video.listener.TopicVideoHomeRunnable;
import app.video.listener.TopicVideoHomeScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 话题主页
 */
public class TopicVideoHomeActivity extends BaseActivity {

    /**
     * Intent extra key for the topic number. If the caller omits it, topicNo stays null and null
     * is passed to both fragments and to the details request.
     */
    public static final String KEY_DATA = "key_data";
    public int currentPage;
    /**
     * Measured by updateVideoPagerHeight; both stay zero until that method runs.
     */
    public int toolbarHeight;
    public int tabLayoutHeight;
    /**
     * Written only through setScrollHeight.
     */
    public int scrollHeight;
    @BindView(R.id.iv_topic_icon)
    public ImageView mIvTopicIcon;
    @BindView(R.id.tv_topic_name)
    public TextView mTvTopicName;
    @BindView(R.id.tv_video_count)
    public TextView mTvVideoCount;
    @BindView(R.id.tv_play_count)
    public TextView mTvPlayCount;
    @BindView(R.id.tv_play)
    public TextView mTvPlay;
    @BindView(R.id.tv_topic_indirect)
    public TextView mTvTopicIndirect;
    @BindView(R.id.tb_video)
    public TabLayout mTbVideo;
    @BindView(R.id.vp_video_content)
    public ViewPager mVpVideoContent;
    @BindView(R.id.jnsv_content)
    public JudgeNestedScrollView mJnsvContent;
    public List<BaseFragment> mFragments;
    /**
     * Resolved from the application instance when the activity object is constructed, before
     * onCreate runs.
     */
    public String[] tabTitles = new String[]{MyApplication.getInstance().getString(R.string.play_num),
            MyApplication.getInstance().getString(R.string.new_push)};
    /**
     * Null until setTopicDetails stores a value; bindTopicDetails does nothing while it is null.
     */
    public TopicDetailsEntity topicDetails;
    public FragmentTabAdapter pagerAdapter;
    public String topicNo = null;

    // Accessors used by the page's listener and callback classes
    public static void callUpdateVideoPagerHeight(TopicVideoHomeActivity activity) {
        activity.updateVideoPagerHeight();
    }

    public static Activity getHostActivity(TopicVideoHomeActivity activity) {
        return activity.mActivity;
    }

    public static void callBindTopicDetails(TopicVideoHomeActivity activity) {
        activity.bindTopicDetails();
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static int setScrollHeight(TopicVideoHomeActivity activity, int scrollHeight) {
        activity.scrollHeight = scrollHeight;
        return scrollHeight;
    }

    public static TopicDetailsEntity setTopicDetails(TopicVideoHomeActivity activity, TopicDetailsEntity topicDetails) {
        activity.topicDetails = topicDetails;
        return topicDetails;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_topic_video_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before the fragments and the request below, which both take it.
        topicNo = getIntent().getStringExtra(KEY_DATA);
        //添加标签
        for (int i = 0; i < tabTitles.length; i++) {
            mTbVideo.addTab(mTbVideo.newTab().setText(tabTitles[i]));
        }
        // Posted so it runs from the UI message queue after initData returns. Any view height read
        // before the first layout pass would be zero.
        mCustomToolBar.post(new TopicVideoHomeRunnable(this));
        //监听滚动
        mJnsvContent.setOnScrollChangeListener(new TopicVideoHomeScrollListener(this));
        mFragments = new ArrayList<>();
        mFragments.add(HomeVideoListFragment.newInstance(12, topicNo));
        mFragments.add(HomeVideoListFragment.newInstance(13, topicNo));
        // The TabLayout is linked before the pager has an adapter, and it follows the adapter
        // assigned two lines below.
        mTbVideo.setupWithViewPager(mVpVideoContent);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(tabTitles));
        mVpVideoContent.setAdapter(pagerAdapter);

        loadTopicDetails(topicNo);
    }

    private void loadTopicDetails(String topicNo) {
        Map<String, Object> bodyMap = ApiClient.getInstance().createRequestMap();
        bodyMap.put("topicNo", topicNo);
        // Composed with bindToLifecycle so the subscription ends with the activity's lifecycle.
        // The callback is told to parse the response as a TopicDetailsEntity.
        ApiClient.getInstance().request(bodyMap, "030201",
                CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new TopicVideoHomeDetailsCallback(this).setContext(mActivity).setClass(TopicDetailsEntity.class, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, including the first, so the scroll view can hold focus in
        // touch mode.
        mJnsvContent.setFocusable(true);
        mJnsvContent.setFocusableInTouchMode(true);
    }

    /**
     * 计算视频播放内容高度
     */
    private void updateVideoPagerHeight() {
        toolbarHeight = mCustomToolBar.getHeight();
        tabLayoutHeight = mTbVideo.getHeight();
        ViewGroup.LayoutParams layoutParams = mVpVideoContent.getLayoutParams();
        // Pager height is the screen height minus the toolbar, tab bar and status bar, plus one
        // pixel. With a 2000 screen, a 150 toolbar, 120 tabs and a 60 status bar it is 2000 - 150
        // + 1 - 120 - 60 = 1671. The heights are zero if this runs before layout.
        layoutParams.height = CommonUtils.getScreenHeight(this) - toolbarHeight + 1 - tabLayoutHeight - ScreenUtils.getStatusBarHeight(this);
        mVpVideoContent.setLayoutParams(layoutParams);
    }

    private void bindTopicDetails() {
        // Guarded because this can be called before any details have been stored.
        if (topicDetails != null) {
            ImageLoader.loadRoundedImage(mActivity, topicDetails.getTopicAbbrImg(), mIvTopicIcon, CommonUtils.dpToPx(this, 3f));
            // Counts become strings by concatenation and are shown with their label through
            // buildCountText.
            mTvPlayCount.setText(buildCountText(topicDetails.getPlayCount() + "", getString(R.string.play)));
            mTvVideoCount.setText(buildCountText(topicDetails.getVideoCount() + "", getString(R.string.video)));
            mTvTopicIndirect.setText(topicDetails.getDescribe());
            mTvTopicName.setText(topicDetails.getName());
            // A null description leaves the text empty and hides the view. Nothing here makes it
            // visible again, so a later bind with a non-null description would stay hidden.
            if (topicDetails.getDescribe() == null) {
                mTvTopicIndirect.setVisibility(View.GONE);
            }
            mCustomToolBar.setCenterText(topicDetails.getName() + getString(R.string.xx_topic_home));
        }
    }

    /**
     * Keeps the count in the view's own color and paints the gap and label gray. For count "25"
     * and name "play" the text is "25   play", and the span runs from index 2 to 9, covering the
     * three spaces and the label.
     */
    private SpannableString buildCountText(String count, String name) {
        String content = count + "   " + name;
        SpannableString countSpan = new SpannableString(content);
        //设置字体颜色
        countSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), count.length(), countSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return countSpan;
    }

    @OnClick(R.id.tv_play)
    public void onViewClicked() {
        // Opens the video recorder without passing the topic number along.
        startActivity(new Intent(mActivity, TCVideoRecordActivity.class));
    }
}
