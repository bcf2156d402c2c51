/*
 * Displays one background music track's home page: a header with cover, title, play and video
 * counts, two tabs of videos that use the track, and a play button that opens the recorder.
 * initData reads the music number from the intent, builds the tabs and pager, posts a runnable
 * that sizes the pager after layout, and requests the track details. MusicDetailsCallback receives
 * the response and reaches this activity's private state through the static wrappers.
 * bindMusicInfo fills the header only once musicDetailsEntity is non-null.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicDetailsEntity;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;
import com.google.android.material.tabs.TabLayout;

import app.video.listener.MusicDetailsCallback;
import app.video.listener.MusicVideoHomeRunnable;
import app.video.listener.MusicVideoHomeScrollListener;
import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MusicVideoHomeActivity extends BaseActivity {

    /**
     * Intent extra that carries the musicNo whose details and videos are shown.
     */
    public static final String EXTRA_DATA_KEY = "key_data";

    @BindView(R.id.iv_music_icon)
    public ImageView mIvMusicIcon;
    @BindView(R.id.tv_music_name)
    public TextView mTvMusicName;
    @BindView(R.id.tv_play_count)
    public TextView mTvPlayCount;
    @BindView(R.id.tv_video_count)
    public TextView mTvVideoCount;

    @BindView(R.id.tv_music_indirect)
    public TextView mTvMusicIndirect;
    @BindView(R.id.tb_video)
    public TabLayout mTbVideo;
    @BindView(R.id.vp_video_content)
    public ViewPager mVpVideoContent;
    @BindView(R.id.jnsv_content)
    public JudgeNestedScrollView mJnsvContent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_music_video_home;
    }

    public List<BaseFragment> mFragments;
    /**
     * Null until a details response is stored through setMusicDetailsEntity.
     */
    public MusicDetailsEntity musicDetailsEntity;
    @BindView(R.id.tv_play)
    public TextView mTvPlay;

    public FragmentTabAdapter pagerAdapter;
    public String musicNo = null;
    /**
     * Tab titles in the same order as mFragments.
     */
    public String[] tabTitles = new String[]{MyApplication.getInstance().getString(R.string.play_num), MyApplication.getInstance().getString(R.string.new_push)};

    public int toolbarHeight = 0;  //标题栏高度
    public int tabLayoutHeight = 0;
    public int mTabIndex = 0;
    public int mPageIndex = 0;

    // Entry points for the listener classes
    public static void adjustViewPagerHeight (MusicVideoHomeActivity activity)
    {
        activity.adjustViewPagerHeight();
    }

    public static Activity getHostActivity (MusicVideoHomeActivity activity)
    {
        // Exposes the protected host activity to the listener classes.
        return activity.mActivity;
    }

    public static void bindMusicInfo (MusicVideoHomeActivity activity)
    {
        activity.bindMusicInfo();
    }

    public static int setPageIndex (MusicVideoHomeActivity activity, int pageIndex)
    {
        activity.mPageIndex = pageIndex;
        // Returns the value it stores so a caller can use the assignment inline.
        return pageIndex;
    }

    public static MusicDetailsEntity setMusicDetailsEntity (MusicVideoHomeActivity activity, MusicDetailsEntity musicDetailsEntity)
    {
        activity.musicDetailsEntity = musicDetailsEntity;
        return musicDetailsEntity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The music number also goes to both fragments and, as bgmNo, to the details request.
        musicNo = getIntent().getStringExtra(EXTRA_DATA_KEY);

        for (int i = 0; i < tabTitles.length; i++) {
            mTbVideo.addTab(mTbVideo.newTab().setText(tabTitles[i]));
        }
        // Deferred until layout so the toolbar and tab heights are measured.
        mCustomToolBar.post(new MusicVideoHomeRunnable(this));

        mJnsvContent.setOnScrollChangeListener(new MusicVideoHomeScrollListener(this));

        mFragments = new ArrayList<>();

        //加载视频
        mFragments.add(HomeVideoListFragment.newInstance(10,musicNo));
        // Both pages query the same musicNo; only the first argument (10 or 11) differs between
        // them.
        mFragments.add(HomeVideoListFragment.newInstance(11,musicNo));

        mTbVideo.setupWithViewPager(mVpVideoContent);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(tabTitles));

        // No offscreen limit is set here, so the pager's default applies.
        mVpVideoContent.setAdapter(pagerAdapter);

        loadMusicDetail(musicNo);
    }

    private void adjustViewPagerHeight ()
    {
        toolbarHeight = mCustomToolBar.getHeight();
        tabLayoutHeight = mTbVideo.getHeight();

        ViewGroup.LayoutParams layoutParams = mVpVideoContent.getLayoutParams();
        // Unlike the friend page, this formula adds 1 and does not subtract the status bar.
        // Example: screen 2000, toolbar 150, tabs 120, navigation bar 100 gives 2000 − 150 + 1 −
        // 120 − 100 = 1631 px.
        layoutParams.height = CommonUtils.getScreenHeight(this) - toolbarHeight + 1 - tabLayoutHeight - ScreenUtils.getNavigationBarHeight(this);
        mVpVideoContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mJnsvContent.setFocusable(true);
        mJnsvContent.setFocusableInTouchMode(true);
    }

    /** 绑定音乐信息 */
    private void bindMusicInfo ()
    {
        // Before the details arrive this does nothing, so the header keeps its layout defaults.
        if (musicDetailsEntity != null)
        {
            // The cover is drawn with corners rounded by 3 dp, converted to pixels for this
            // screen.
            ImageLoader
                    .loadRoundedImage(mActivity, musicDetailsEntity.getBgmAbbrImg(),
                            mIvMusicIcon, CommonUtils.dpToPx(this, 3.0f));
            mTvPlayCount.setText(buildCountText("" + musicDetailsEntity.getPlayCount(), getString(R.string.play)));
            mTvVideoCount.setText(buildCountText("" + musicDetailsEntity.getVideoCount(), getString(R.string.video)));
            mTvMusicIndirect.setText(musicDetailsEntity.getDescribe());
            mTvMusicName.setText(musicDetailsEntity.getTitle());
            // A null description hides the line with GONE; nothing here makes it visible again.
            if (musicDetailsEntity.getDescribe() == null)
            {
                mTvMusicIndirect.setVisibility(View.GONE);
            }
            // The title comes first and the page suffix string is appended directly after it.
            mCustomToolBar.setCenterText(musicDetailsEntity.getTitle() + getString(R.string.xx_music_home));
        }
    }

    /**
     * Builds a label such as "300   play": the count keeps the default colour, and the spaces and
     * word from index count.length() to the end are grey.
     */
    private SpannableString buildCountText (String count, String tips)
    {
        SpannableString spannableString = new SpannableString(count + "   " + tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannableString.setSpan(foregroundColorSpan, count.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @OnClick(R.id.tv_play)
    public void onViewClicked() {
        // Opens the video recorder with no extras, so it starts without this track attached.
        startActivity(new Intent(mActivity, TCVideoRecordActivity.class));
    }

    private void loadMusicDetail (String bgmNo)
    {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();

        // The server-side key is bgmNo; it receives the musicNo read from the intent.
        map.put("bgmNo", bgmNo);

        ApiClient.getInstance()
                .request(
                        map,
                        "030103",
                        CommonEntity.getInstance().getUser().getToken(),
                        new LoadingDialog(this)
                )
                .compose(bindToLifecycle())
                .subscribe(new MusicDetailsCallback(this)
                        .setContext(mActivity)
                        .setClass(MusicDetailsEntity.class, false));
    }

}
