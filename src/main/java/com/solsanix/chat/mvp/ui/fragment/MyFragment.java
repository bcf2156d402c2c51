package com.solsanix.chat.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import app.chat.listener2.MyFragmentRefreshTask;
import app.chat.listener2.MyFriendInfoCallback;
import app.chat.listener2.MyScrollListener;
import app.chat.listener2.MySettingToggleListener;
import app.chat.listener2.MyUserInfoCallback;
import app.chat.listener2.ShopStatusCallback;
import app.chat.sync.ChatUtils;
import app.comment.dialog.ActionSheetDialog;
import app.base.BaseFragment;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.image.ImageLoader;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.nordelor.common.entity.WebSiteEntity;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.mvp.ui.activity.FeedbackActivity;
import com.solsanix.chat.mvp.ui.activity.MyQrCodeActivity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.WalletActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FansAndConcernActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.HtmlConfig;
import com.solsanix.chat.mvp.ui.live.bean.LevelBean;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.bean.UserItemBean;
import com.solsanix.chat.mvp.ui.live.glide.ImgLoader;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.utils.view.CustomSimpleText;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.util2.CommonUtils;

public class MyFragment extends BaseFragment {


    @BindView(R.id.cst_wallet)
    public CustomSimpleText mCstWallet;
    @BindView(R.id.stv_shop)
    public SuperTextView mStvShop;
    @BindView(R.id.cst_qrcode)
    public CustomSimpleText mCstQrcode;
    @BindView(R.id.iv_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.level_anchor)
    public ImageView mLevelAnchor;
    @BindView(R.id.level)
    public ImageView mLevel;
    @BindView(R.id.tv_concern_count)
    public TextView mTvConcernCount;
    @BindView(R.id.tv_fans_count)
    public TextView mTvFansCount;
    @BindView(R.id.tv_user_indirect)
    public TextView mTvUserIndirect;
    @BindView(R.id.tv_video_shop)
    public TextView mTvVideoShop;
    @BindView(R.id.tv_edit_user_info)
    public TextView mTvEditUserInfo;
    @BindView(R.id.tv_store_login)
    public TextView mTvStoreLogin;
    @BindView(R.id.tv_courier_login)
    public TextView mTvCourierLogin;
    @BindView(R.id.ll_my_setting)
    public LinearLayout mLlMySetting;
    @BindView(R.id.jnsv_content)
    public JudgeNestedScrollView mJnsvContent;
    @BindView(R.id.dl_content)
    public DrawerLayout mDlContent;
    @BindView(R.id.tb_video)
    public TabLayout mTbVideo;
    @BindView(R.id.vp_video_content)
    public ViewPager mVpVideoContent;
    @BindView(R.id.cst_service)
    public CustomSimpleText mCstService;
    @BindView(R.id.toolbar)
    public CustomToolBar mCustomToolBar;


    /**
     * The arguments Bundle is empty but non-null.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Entry points for the fragment's listener and callback classes.
    public static void callAdjustViewPagerHeight(MyFragment fragment) {
        fragment.adjustViewPagerHeight();
    }

    public static void callRefreshUserInfo(MyFragment fragment) {
        fragment.refreshUserInfo();
    }

    public static void callLoadLevelImages(MyFragment fragment, UserBean u, List userItemList) {
        fragment.loadLevelImages(u, userItemList);
    }

    /**
     * Stores the entity and returns it, so a caller can assign and use the value in one
     * expression. Nothing on screen changes until refreshUserInfo runs.
     */
    public static FriendEntity setFriendEntity(MyFragment fragment, FriendEntity friendEntity) {
        fragment.friendEntity = friendEntity;
        return friendEntity;
    }

    public static void callHandleShopStatus(MyFragment fragment, ShopStatusDetailsEntity shopStatusDetailsEntity) {
        fragment.handleShopStatus(shopStatusDetailsEntity);
    }

    public FragmentTabAdapter pagerAdapter;
    public List<BaseFragment> fragments;

    /**
     * This value is read once, when the fragment object is constructed, and is not re-read later.
     */
    public String userNo = CommonEntity.getInstance().getUserNo();
    /**
     * The tab titles must stay in the same order as the child fragments added in initLazyData. The
     * same array feeds both the tabs and the adapter, which pairs the page at position 0 with
     * titles[0], and so on.
     */
    public String[] titles = new String[]{MyApplication.getInstance()
            .getString(R.string.production), MyApplication.getInstance().getString(R.string.condition),
            MyApplication.getInstance().getString(R.string.love)};

    /**
     * These heights are filled in by adjustViewPagerHeight and stay zero until it runs.
     */
    public int toolbarHeight = 0;
    public int tabLayoutHeight = 0;

    @Override
    public View initView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Registering lets onEventUserUpdateMessage below receive UserUpdateMessage events.
        registerEventBus();
        mTvEditUserInfo.setVisibility(View.VISIBLE);
        mTvVideoShop.setVisibility(View.VISIBLE);
        mTvEditUserInfo.setSelected(true);
        for (int i = 0; i < titles.length; i++) {
            mTbVideo.addTab(mTbVideo.newTab().setText(titles[i]));
        }
        // Posting to the toolbar defers the task to a later turn of the main thread, after the
        // views are attached.
        mCustomToolBar.post(new MyFragmentRefreshTask(this));

        mCustomToolBar.setCenterText(getString(R.string.my_home));
        // INVISIBLE keeps the left icon's space, so the centred title does not shift.
        mCustomToolBar.getIvLeft().setVisibility(View.INVISIBLE);
        mCustomToolBar.setRightIcon(R.drawable.nav_more, new MySettingToggleListener(this));
        mJnsvContent.setOnScrollChangeListener(new MyScrollListener(this));

        // The order here must match titles, because the adapter matches fragments and titles by
        // position.
        fragments = new ArrayList<>();
        fragments.add(HomeVideoListFragment.newInstance(4, userNo));
        fragments.add(ConditionFragment.newInstance(1, userNo, "sp_my_condition"));
        fragments.add(ConditionAndVideoFragment.newInstance(CommonEntity.getInstance().getUserNo()));
        mTbVideo.setupWithViewPager(mVpVideoContent);
        // The child fragment manager nests the pages' lifecycles inside this fragment's lifecycle.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments,
                Arrays.asList(titles));
        mVpVideoContent.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not
        // recreate the lists.
        mVpVideoContent.setOffscreenPageLimit(3);
        AppConfig appConfig = AppConfig.getInstance();
        UserBean u = appConfig.getUserBean();
        List<UserItemBean> userItemList = appConfig.getUserItemList();
        // Level badges are drawn from cached config only when both values are present. Otherwise
        // callLoadLevelImages can draw them later.
        if (u != null && userItemList != null) {
            loadLevelImages(u, userItemList);
        }
        loadFollowInfo(userNo);//用userno查看粉丝信息

        // onDestroyView cancels this request under the name getBaseInfo.
        HttpUtil.getBaseInfo(userBeanCallback);
        // This first draw uses the stored user. friendEntity is usually still null at this point,
        // so the fallback branch shows the stored signature.
        refreshUserInfo();
        // For admin accounts the wallet is removed from the layout (GONE), while the store and
        // courier entries are hidden but keep their space (INVISIBLE).
        if (ChatUtils.isAdminAccount()) {
            mCstWallet.setVisibility(View.GONE);
            mTvStoreLogin.setVisibility(View.INVISIBLE);
            mTvCourierLogin.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HttpUtil.cancel("getBaseInfo");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEventUserUpdateMessage(UserUpdateMessage message) {
        // Messages whose post class is this fragment's simple name are dropped.
        String postClass = message.getPostClass();
        if (StringUtils.isEqual(postClass, MyFragment.class.getSimpleName())) {
            return;
        }
        User user = CommonEntity.getInstance().getUser();
        UserBean ub = AppConfig.getInstance().getUserBean();
        // Only avatar and name changes affect the header, so only those set isRefresh. The other
        // fields are stored without redrawing.
        boolean isRefresh = false;
        String headpicImg = message.getHeadpicImg();
        // A null field in the message means "unchanged"; each non-null value overwrites the stored
        // user. Avatar and name are also copied into the cached UserBean when one exists.
        if (headpicImg != null) {
            user.setHeadpicImg(headpicImg);
            if (ub != null) {
                ub.setAvatar(headpicImg);
                ub.setAvatarThumb(headpicImg);
            }
            isRefresh = true;
        }
        String name = message.getName();

        if (name != null) {
            user.setName(name);
            if (ub != null) {
                ub.setUserNiceName(name);
            }
            isRefresh = true;
        }
        String city = message.getCity();
        if (city != null) {
            user.setCity(city);
        }
        String province = message.getProvince();
        if (province != null) {
            user.setProvince(province);
        }
        String country = message.getCountry();
        if (country != null) {
            user.setCountry(country);
        }
        String email = message.getEmail();
        if (email != null) {
            user.setEmail(email);
        }
        Integer sex = message.getSex();
        if (sex != null) {
            user.setSex(sex);
        }
        String signature = message.getSignature();
        if (signature != null) {
            user.setSignature(signature);
        }
        Boolean newsNotifyDetail = message.getNewsNotifyDetail();
        if (newsNotifyDetail != null) {
            user.setNewsNotifyDetail(newsNotifyDetail);
        }
        Boolean idSearch = message.getIdSearch();
        if (idSearch != null) {
            user.setIdSearch(idSearch);
        }
        // The insert runs on RxJava's single-thread scheduler, off the main thread. The
        // subscription is not kept, which is why CheckResult is suppressed.
        Observable.just(user).subscribeOn(Schedulers.single())
                .subscribe(u -> UserDatabase.getInstance().getMessageDao().insert(user));
        if (isRefresh)
            refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        mJnsvContent.setFocusable(true);
        mJnsvContent.setFocusableInTouchMode(true);
    }

    @OnClick({R.id.cst_wallet, R.id.stv_shop,
            R.id.cst_qrcode, R.id.tv_fans_count, R.id.tv_concern_count,
            R.id.tv_edit_user_info, R.id.cst_common, R.id.cst_feedback,
            R.id.cst_course, R.id.cst_service,
            R.id.cst_my_auth, R.id.cst_my_small_shop, R.id.tv_store_login, R.id.tv_courier_login, R.id.tv_video_shop})
    public void onViewClicked(View view) {
        // Every handled click first closes any open drawer.
        mDlContent.closeDrawers();

        switch (view.getId()) {
            case R.id.cst_wallet:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            case R.id.stv_shop:
                // Shop home opens only when friendEntity exists and has a non-empty shop number;
                // otherwise the tap does nothing.
                if (friendEntity != null && StringUtils.isNotEmpty((Object) friendEntity.getShopNo())) {
                    ShopHomeActivity.startShopHome(mActivity, friendEntity.getShopNo());
                }
                break;
            case R.id.cst_qrcode:
                MyQrCodeActivity.start(mContext, null);
                break;
            case R.id.tv_fans_count:
            case R.id.tv_concern_count:
                // Nothing opens until friendEntity has been set.
                if (friendEntity != null)
                    FansAndConcernActivity.start(mActivity, friendEntity);
                break;
            case R.id.tv_edit_user_info://编辑用户信息
                startActivity(new Intent(mActivity, UserDetailActivity.class));
                break;
            case R.id.cst_common:
                Intent intent = new Intent(mContext, SettingActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.cst_feedback:
                Intent intentFeed = new Intent(mContext, FeedbackActivity.class);
                startActivity(intentFeed);
                break;
            case R.id.cst_course:// 教程
                // webSiteEntity is reloaded from CommonEntity before each use. If the entity is
                // null or the address is empty, a fixed default page opens instead.
                refreshWebSite(webSiteEntity);
                MyWebActivity.start(mActivity, webSiteEntity == null || StringUtils.isEmpty((Object) webSiteEntity.getVideoWebsite()) ? "http://www.chatpay.example/course/video/video_list.html" : webSiteEntity.getVideoWebsite());
                break;
            case R.id.cst_service:
                // The builder is kept in serviceDialog and lists a single phone entry.
                serviceDialog = ActionSheetDialog.show(mContext, true, null, new String[]{"000 00000000",}, null);
                break;
            case R.id.tv_store_login:
                refreshWebSite(webSiteEntity);
                MyWebActivity.start(mActivity, webSiteEntity == null || StringUtils.isEmpty((Object) webSiteEntity.getWmallStoreWebsite()) ? "http://wm.chatmall.example/app/index.php?i=2&c=entry&ctrl=manage&ac=home&op=index&do=mobile&m=we7_wmall" : webSiteEntity.getWmallStoreWebsite());
                break;
            case R.id.tv_courier_login:
                // A hint about registering a courier account is shown before the page opens.
                ToastUtils.show((CharSequence) "如果未注册配送端账号,请在微信公众号上注册");
                refreshWebSite(webSiteEntity);
                MyWebActivity.start(mActivity, webSiteEntity == null || StringUtils.isEmpty((Object) webSiteEntity.getWmallDeliverWebsite()) ? "http://wm.chatmall.example/app/index.php?i=2&c=entry&ctrl=delivery&ac=home&op=index&do=mobile&m=we7_wmall" : webSiteEntity.getWmallDeliverWebsite());
                break;
            case R.id.cst_my_auth:
                // The address is built from the configured HTTP prefix rather than a fixed host.
                MyWebActivity.start(mContext, HtmlConfig.getHttpPrefix() + "/Appapi/Auth/index");
                break;
            case R.id.cst_my_small_shop:
                ARouter.getInstance().build("/shop/shopActivity").navigation();
                break;
            case R.id.tv_video_shop:
                // A cached shop status is used directly. Without one, requestShopStatus fetches it
                // first.
                if (CommonEntity.getInstance().getShopStatusDetailsEntity() == null) {
                    requestShopStatus();
                } else {
                    handleShopStatus(CommonEntity.getInstance().getShopStatusDetailsEntity());
                }
                break;
        }
    }


    private void requestShopStatus() {
        // The loading dialog is created on first use and then reused for later requests.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        // compose(bindToLifecycle()) links the request to this fragment's lifecycle.
        // ShopStatusCallback receives the reply as a ShopStatusDetailsEntity.
        ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "040301", CommonEntity.getInstance().getUser().getToken(),
                mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ShopStatusCallback(this).setContext(mActivity).setClass(ShopStatusDetailsEntity.class, false));
    }

    /**
     * Sizes the pager to fill the screen height left below the toolbar and tabs. For example, a
     * 2340 px screen with a 150 toolbar, 120 tabs, 80 status bar, 130 navigation bar and 160
     * bottom bar gives 2340-150-120-80-130-160 = 1700 px. It must run after layout; otherwise the
     * toolbar and tab heights read 0 and the pager comes out too tall.
     */
    private void adjustViewPagerHeight() {
        toolbarHeight = mCustomToolBar.getHeight();
        tabLayoutHeight = mTbVideo.getHeight();

        ViewGroup.LayoutParams lp = mVpVideoContent.getLayoutParams();

        lp.height = CommonUtils.getScreenHeight(mContext) - toolbarHeight - tabLayoutHeight
                - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.getNavigationBarHeight(mActivity) - (int) getResources().getDimension(R.dimen.bottom_navigation_height);

        mVpVideoContent.setLayoutParams(lp);
    }

    public LoadingDialog mLoadingDialog = null;

    private void refreshUserInfo() {

        // The avatar and name always come from the stored user.
        ImageLoader.loadAvatar(mActivity, CommonEntity.getInstance().getUser().getHeadpicImg(), mIvUserIcon);
        mTvUserName.setText(CommonEntity.getInstance().getUser().getName());
        // When friendEntity is set, the counts, signature and shop entry come from it. The shop
        // entry shows only when a shop number exists, and a null signature removes the line
        // (GONE).
        if (friendEntity != null) {
            mTvConcernCount.setText(formatCountText(friendEntity.getFollowerCount() + "", getString(R.string.concern)));
            mTvFansCount.setText(formatCountText(friendEntity.getFansCount() + "", getString(R.string.fans)));
            mTvUserIndirect.setText(friendEntity.getSignature());
            if (friendEntity.getSignature() == null) {
                mTvUserIndirect.setVisibility(View.GONE);
            } else
                mTvUserIndirect.setVisibility(View.VISIBLE);
            if (friendEntity.getShopNo() == null) {
                mStvShop.setVisibility(View.GONE);
            } else mStvShop.setVisibility(View.VISIBLE);
        } else {
            // Without friendEntity, only the signature is updated. The counts and shop entry keep
            // whatever they showed before.
            mTvUserIndirect.setText(CommonEntity.getInstance().getUser().getSignature());
            if (CommonEntity.getInstance().getUser().getSignature() == null) {
                mTvUserIndirect.setVisibility(View.GONE);
            } else
                mTvUserIndirect.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Set through setFriendEntity and null until then; every reader in this class checks it for
     * null first.
     */
    public FriendEntity friendEntity;

    /**
     * 获取用户信息
     *
     * @param userNo
     */
    private void loadFollowInfo(String userNo) {
        // A null user number only shows a toast, and no request is sent.
        if (userNo == null) {
            ToastUtils.show(getString(R.string.userno_no_empty));
        } else {
            Map<String, Object> param = ApiClient.getInstance().createRequestMap();
            param.put("followUserNo", userNo);
            // No loading dialog is passed for this request. MyFriendInfoCallback parses the reply
            // as a FriendEntity.
            ApiClient.getInstance()
                    .request(param, "010216", CommonEntity.getInstance().getUser().getToken(), null)
                    .subscribe(new MyFriendInfoCallback(this)
                    .setContext(mActivity).setClass(FriendEntity.class, false));

        }
    }

    private void loadLevelImages(UserBean u, List<UserItemBean> userItemList) {
        AppConfig appConfig = AppConfig.getInstance();

        // Each level number is mapped to a LevelBean through AppConfig. A level with no entry
        // leaves its badge unchanged.
        LevelBean anchorLevel = appConfig.getAnchorLevel(u.getLevelAnchor());
        if (anchorLevel != null) {
            ImgLoader.display(anchorLevel.getThumb(), mLevelAnchor);
        }
        LevelBean level = appConfig.getLevel(u.getLevel());
        if (level != null) {
            ImgLoader.display(level.getThumb(), mLevel);
        }

    }


    /**
     * 格式化数量文本
     */
    private SpannableString formatCountText(String count, String text) {
        // For example, count "12" and text "X" give "12   X". The span runs from index 2 to the
        // end, so the three spaces and the label turn grey while the number keeps the default
        // colour.
        SpannableString sp = new SpannableString(count + "   " + text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the span also turns grey.
        sp.setSpan(colorSpan, count.length(), sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }

    /**
     * This field stays null until a web-link entry is clicked and refreshWebSite fills it.
     */
    public WebSiteEntity webSiteEntity = null;

    private void refreshWebSite(WebSiteEntity webSiteEntity) {
        // Copies the current entity from CommonEntity into the field.
        this.webSiteEntity = CommonEntity.getInstance().getWebSiteEntity();
    }

    /**
     * 显示服务框框
     */
    public QMUIBottomSheet.BottomListSheetBuilder serviceDialog = null;

    private void handleShopStatus(ShopStatusDetailsEntity shopStatusDetailsEntity) {
        if (shopStatusDetailsEntity != null) {
            // A status equal to the apply ordinal opens shop management for the shop number from
            // getShopUserVO. Any other status opens the application screen with the full entity,
            // and a null entity does nothing.
            if (shopStatusDetailsEntity.getCheckShopStatus() == ShopStatusDetailsEntity.ShopStatusEnum.apply.ordinal()) {
                ShopManageActivity.start(mActivity, shopStatusDetailsEntity.getShopUserVO().getShopNo(), null);
            } else {
                ApplyForShopActivity.start(mActivity, shopStatusDetailsEntity);
            }
        }
    }


    /**
     * The callback for HttpUtil.getBaseInfo, which is given this fragment.
     */
    public HttpCallback<UserBean> userBeanCallback = new MyUserInfoCallback(this);
}
