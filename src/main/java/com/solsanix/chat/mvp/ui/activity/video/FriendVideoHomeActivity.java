/*
 * Displays one user's video home page: a profile header, two tabs of that user's videos, and
 * buttons to follow, chat, edit the profile or reach a shop. initData reads the user number from
 * the intent and switches between own-profile controls and visitor controls. It then builds the
 * tabs and pager, posts a runnable that sizes the pager once layout has measured the toolbar and
 * tabs, and requests the profile. Responses go to listener objects built with this activity, which
 * reach the private methods and fields through the static wrappers. The loading dialog is created
 * on first use and shared by every request.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FansAndConcernActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;
import com.google.android.material.tabs.TabLayout;

import app.video.listener.FriendVideoHomeCallback;
import app.video.listener.FriendVideoHomeConcernCallback;
import app.video.listener.FriendVideoHomeInfoCallback;
import app.video.listener.FriendVideoHomeRunnable;
import app.video.listener.FriendVideoHomeScrollListener;
import app.video.listener.FriendVideoHomeSessionConsumer;
import app.video.listener.FriendVideoHomeShopStatusCallback;
import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.util2.ActivityStack;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import app.util2.CommonUtils;

public class FriendVideoHomeActivity extends BaseActivity {

    /**
     * Intent extra that carries the userNo of the profile to show; initData reads it with
     * getStringExtra.
     */
    public static final String EXTRA_DATA_KEY = "key_data";

    @BindView(R.id.iv_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_concern_count)
    public TextView mTvConcernCount;
    @BindView(R.id.tv_fans_count)
    public TextView mTvFansCount;
    @BindView(R.id.tv_talk)
    public TextView mTvTalk;
    @BindView(R.id.tv_concern)
    public TextView mTvConcern;
    @BindView(R.id.tv_user_indirect)
    public TextView mTvUserIndirect;
    @BindView(R.id.tb_video)
    public TabLayout mTbVideo;
    @BindView(R.id.vp_video_content)
    public ViewPager mVpVideoContent;
    @BindView(R.id.tv_edit_user_info)
    public TextView mTvEditUserInfo;
    @BindView(R.id.jnsv_content)
    public JudgeNestedScrollView mJnsvContent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friend_video_home;
    }

    /**
     * Two fragments, in the same order as tabTitles, so page i gets title i.
     */
    public List<BaseFragment> mFragments;

    /**
     * Stays null until a profile response is stored here; bindUserInfo, openChatSession and the
     * follow button each check for null first.
     */
    public FriendEntity friendEntity;

    @BindView(R.id.tv_video_shop)
    public TextView mTvVideoShop;
    @BindView(R.id.stv_shop)
    public SuperTextView mStvShop;
    @BindView(R.id.level_anchor)
    public ImageView mLevelAnchor;
    @BindView(R.id.level)
    public ImageView mLevel;

    public FragmentTabAdapter pagerAdapter;
    public String userNo = null;
    /**
     * Resolved once at field initialisation through the application instance, in the same order as
     * mFragments.
     */
    public String[] tabTitles = new String[]{MyApplication.getInstance().getString(R.string.production), MyApplication.getInstance().getString(R.string.love)};

    /**
     * Filled in by adjustViewPagerHeight once layout has run; 0 until then.
     */
    public int toolbarHeight = 0;  //标题栏高度
    public int tabLayoutHeight = 0;
    public int mTabIndex = 0;
    public int mPageIndex = 0;

    // Entry points for the listener classes
    public static void adjustViewPagerHeight (FriendVideoHomeActivity activity)
    {
        activity.adjustViewPagerHeight();
    }

    public static void toggleFollow (FriendVideoHomeActivity activity)
    {
        activity.toggleFollow();
    }

    public static void bindUserInfo (FriendVideoHomeActivity activity)
    {
        activity.bindUserInfo();
    }

    public static FriendEntity setFriendEntity (FriendVideoHomeActivity activity, FriendEntity friendEntity)
    {
        activity.friendEntity = friendEntity;
        // Returns the value it stores, so a caller can assign and use it in one expression.
        return friendEntity;
    }

    public static void openMessageActivity (FriendVideoHomeActivity activity, SessionEntity sessionEntity)
    {
        activity.openMessageActivity(sessionEntity);
    }

    public static void handleShopStatus (FriendVideoHomeActivity activity, ShopStatusDetailsEntity shopStatusDetailsEntity)
    {
        activity.handleShopStatus(shopStatusDetailsEntity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userNo = getIntent().getStringExtra(EXTRA_DATA_KEY);
        // When the shown user is the logged-in user, the edit and shop entries appear. Talk and
        // follow become INVISIBLE rather than GONE, so their layout space is kept.
        if (StringUtils.isEqual(userNo,CommonEntity.getInstance().getUserNo()))
        {
            mTvEditUserInfo.setVisibility(View.VISIBLE);
            mTvVideoShop.setVisibility(View.VISIBLE);
            mTvEditUserInfo.setSelected(true);
            mTvTalk.setVisibility(View.INVISIBLE);
            mTvConcern.setVisibility(View.INVISIBLE);
        }else{
            mTvEditUserInfo.setVisibility(View.INVISIBLE);
            mTvVideoShop.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < tabTitles.length; i++) {
            mTbVideo.addTab(mTbVideo.newTab().setText(tabTitles[i]));
        }
        // Posting defers the height calculation until after layout; measuring earlier would read
        // heights of 0 for the toolbar and tabs.
        mCustomToolBar.post(new FriendVideoHomeRunnable(this));

        mJnsvContent.setOnScrollChangeListener(new FriendVideoHomeScrollListener(this));

        mFragments = new ArrayList<>();

        //加载视频
        mFragments.add(HomeVideoListFragment.newInstance(4,userNo));
        // Both pages list videos for the same userNo; only the first argument (4 or 5) differs
        // between the two tabs.
        mFragments.add(HomeVideoListFragment.newInstance(5,userNo));

        // Once the adapter below is set, the TabLayout takes its tabs from the adapter's page
        // titles, which come from the same tabTitles array.
        mTbVideo.setupWithViewPager(mVpVideoContent);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(tabTitles));

        mVpVideoContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        mVpVideoContent.setOffscreenPageLimit(2);

        // Requests the profile of userNo; the response arrives in FriendVideoHomeInfoCallback.
        followUser(userNo);
    }

    private void adjustViewPagerHeight ()
    {
        toolbarHeight = mCustomToolBar.getHeight();
        tabLayoutHeight = mTbVideo.getHeight();

        ViewGroup.LayoutParams layoutParams = mVpVideoContent.getLayoutParams();
        // Fills the space left under the fixed bars. Example: screen 2000 minus toolbar 150, tabs
        // 120, status bar 60 and navigation bar 100 gives 1570 px.
        layoutParams.height = CommonUtils.getScreenHeight(this) - toolbarHeight - tabLayoutHeight - ScreenUtils.getStatusBarHeight(this) - ScreenUtils.getNavigationBarHeight(this);
        mVpVideoContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        mJnsvContent.setFocusable(true);
        mJnsvContent.setFocusableInTouchMode(true);
    }

    @SuppressLint("CheckResult")
    private void openChatSession ()
    {
        // Chat needs the loaded profile; a tap before the profile loads does nothing.
        if (friendEntity == null)
        {
            return;
        }
        // Emits the profile on Schedulers.single(), so FriendVideoHomeSessionConsumer runs on that
        // background thread and not on the main thread.
        Observable.just(friendEntity)
                .subscribeOn(Schedulers.single())
                .subscribe(new FriendVideoHomeSessionConsumer(this));
    }

    /** 绑定用户信息 */
    private void bindUserInfo ()
    {
        if (friendEntity != null)
        {
            ImageLoader
                    .loadAvatar(mActivity, friendEntity.getHeadpicImg(), mIvUserIcon);
            // Numbers are turned into strings by concatenating them with "" and then styled by
            // buildCountText.
            mTvConcernCount.setText(buildCountText("" + friendEntity.getFollowerCount(), getString(R.string.concern)));
            mTvFansCount.setText(buildCountText("" + friendEntity.getFansCount(), getString(R.string.fans)));
            mTvUserIndirect.setText(friendEntity.getSignature());
            mTvUserName.setText(friendEntity.getNickName());
            // A null signature hides the line with GONE, which removes its space. Nothing here
            // sets it back to VISIBLE.
            if (friendEntity.getSignature() == null)
            {
                mTvUserIndirect.setVisibility(View.GONE);
            }
            mCustomToolBar.setCenterText(String.format(getString(R.string.xx_video_home), friendEntity.getNickName()));

            // The button counts as selected (following) for any status other than no_friend, and
            // the next line picks its label from that same state.
            mTvConcern.setSelected(friendEntity.getStatus() != FriendStatusEnum.no_friend.getStatus());
            mTvConcern.setText(mTvConcern.isSelected() ? R.string.concerned : R.string.concern);
            // The shop row is shown only when the user has a shop number.
            if (friendEntity.getShopNo() == null)
            {
                mStvShop.setVisibility(View.GONE);
            }
            else {
                mStvShop.setVisibility(View.VISIBLE);
            }
        }
    }

    private SpannableString buildCountText (String count, String tips)
    {
        // The label is the count, three spaces, then the tip. Example: "12" and "fans" give "12
        // fans". The grey span runs from index 2 to the end, so the spaces and the word are grey
        // and the number keeps the default colour.
        SpannableString spannableString = new SpannableString(count + "   " + tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannableString.setSpan(foregroundColorSpan, count.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.stv_shop,R.id.tv_video_shop, R.id.tv_edit_user_info, R.id.tv_concern, R.id.tv_fans_count, R.id.tv_concern_count,R.id.tv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_shop:
                ShopHomeActivity.startShopHome(mActivity, friendEntity.getShopNo());
                break;
            case R.id.tv_video_shop:
                //商品橱窗
                if (CommonEntity.getInstance().getShopStatusDetailsEntity() == null)
                {
                    // The shop status is fetched only when CommonEntity has no cached copy;
                    // otherwise the cached copy is used directly.
                    loadShopStatus();
                }
                else {
                    handleShopStatus(CommonEntity.getInstance().getShopStatusDetailsEntity());
                }
                break;
            case R.id.tv_edit_user_info:
                startActivity(new Intent(mActivity, UserDetailActivity.class));
                break;
            case R.id.tv_concern:
                if (friendEntity == null)
                {
                    break;
                }
                // Asks for confirmation first. The prompt says cancel-watch or watch, depending on
                // the current follow state, followed by the user's display name.
                // FriendVideoHomeCallback handles the answer.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null, new FriendVideoHomeCallback(this),
                        String.format(getString(R.string.enter_x_x), getString(mTvConcern.isSelected() ? R.string.cancel_watch : R.string.watch), friendEntity.getShowName()), true);
                break;
            case R.id.tv_fans_count:
            case R.id.tv_concern_count:
                // Both count views open the same screen with the loaded profile.
                FansAndConcernActivity.start(this, friendEntity);
                break;
            case R.id.tv_talk:
                openChatSession();
                break;
            default:
                break;
        }
    }

    private void openMessageActivity (SessionEntity sessionEntity)
    {
        Intent intent = new Intent(mActivity, MessageActivity.class);
        intent.putExtra("constant_data", sessionEntity);

        // If a MessageActivity is already on the stack, ActivityStack finishes the activities
        // above it before the new one starts.
        if (ActivityStack.getInstance().hasActivity(MessageActivity.class))
            ActivityStack.getInstance().finishAboveClass(MessageActivity.class, true);

        startActivity(intent);
    }

    /**
     * Created on first use by whichever request runs first, then reused, so all requests show the
     * same dialog.
     */
    public LoadingDialog mLoadingDialog = null;

    /**
     * 加载店铺状况
     */
    private void loadShopStatus ()
    {
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialog(this);
        }

        Map<String, Object> map = ApiClient.getInstance().createRequestMap();

        // bindToLifecycle ties the request's subscription to this activity's lifecycle. The result
        // is parsed as ShopStatusDetailsEntity and handed to FriendVideoHomeShopStatusCallback.
        ApiClient.getInstance()
                .request(
                        map,
                        "040301",
                        CommonEntity.getInstance().getUser().getToken(),
                        mLoadingDialog
                )
                .compose(bindToLifecycle())
                .subscribe(new FriendVideoHomeShopStatusCallback(this)
                        .setContext(FriendVideoHomeActivity.this)
                        .setClass(ShopStatusDetailsEntity.class, false));
    }

    private void handleShopStatus (ShopStatusDetailsEntity shopStatusDetailsEntity)
    {
        if (shopStatusDetailsEntity != null) {
            // Compares against the ordinal of apply, so this depends on the order of
            // ShopStatusEnum. Only apply opens shop management; every other status opens the
            // application screen.
            if (shopStatusDetailsEntity.getCheckShopStatus() == ShopStatusDetailsEntity.ShopStatusEnum.apply.ordinal()) {
                ShopManageActivity.start(mActivity, shopStatusDetailsEntity.getShopUserVO().getShopNo(),null);
            }
            else {
                ApplyForShopActivity.start(this, shopStatusDetailsEntity);
            }
        }
    }

    private void toggleFollow ()
    {
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialog(this);
        }

        Map<String, Object> map = ApiClient.getInstance().createRequestMap();

        // Targets the same userNo shown on this page.
        map.put("followUserNo", userNo);
        // "type" sends the state after the toggle: true to follow, false to unfollow.
        map.put("type", !mTvConcern.isSelected());

        ApiClient.getInstance()
                .request(
                        map,
                        "010213",
                        CommonEntity.getInstance().getUser().getToken(),
                        mLoadingDialog
                )
                .compose(bindToLifecycle())
                .subscribe(new FriendVideoHomeConcernCallback(this)
                        .setContext(mActivity));
    }

    /**
     * Loads the profile for the given user number rather than changing any follow state.
     */
    private void followUser (String followUserNo)
    {
        // Without a user number, no request is made and a toast is shown instead.
        if (followUserNo == null)
        {
            ToastUtils.show("userNo不能为空");
            return;
        }

        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialog(this);
        }

        Map<String, Object> map = ApiClient.getInstance().createRequestMap();

        map.put("followUserNo", followUserNo);

        // The response is parsed as FriendEntity for FriendVideoHomeInfoCallback.
        ApiClient.getInstance()
                .request(
                        map,
                        "010216",
                        CommonEntity.getInstance().getUser().getToken(),
                        mLoadingDialog
                )
                .compose(bindToLifecycle())
                .subscribe(new FriendVideoHomeInfoCallback(this)
                        .setContext(mActivity)
                        .setClass(FriendEntity.class, false));
    }

}
