/*
 * Shop home page for the shop whose number arrives in the intent. initData requests the shop
 * detail, builds four CommodityListFragment tabs (multiple, heat, new, ascending price) in a
 * ViewPager linked to a TabLayout, loads the commodity groups for a drawer list, and posts a task
 * that sizes the pager once layout has run. The network replies go to callback classes built with
 * this activity, and public wrappers and static accessors expose private steps and state to them.
 * shopHomeEntity must be set through setShopHomeEntity before callRefreshShopInfo runs. The
 * loading dialog is created lazily and shared by the shop-detail and shop-status requests.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.entity.ShopHomeEntity;
import com.solsanix.chat.mvp.ui.adapter.ComGroupByAdapter;
import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.image.ImageLoader;
import app.network.ApiClient;
import app.shop.callback.CommodityGroupItemClickListener3;
import app.shop.callback.ShopHomeCommodityLoadCallback;
import app.shop.callback.ShopHomeLoadCallback;
import app.shop.callback.ShopHomeRefreshTask;
import app.shop.callback.ShopHomeScrollListener;
import app.shop.callback.ShopHomeTabListener;
import app.shop.callback.ShopManageClickListener5;
import app.shop.callback.ShopStatusClickListener;
import app.shop.callback.ShopStatusLoadCallback;
import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 小店首页
 */
public class ShopHomeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;
    @BindView(R.id.iv_shop_icon)
    public ImageView mIvShopIcon;
    @BindView(R.id.tv_shop_count_hint)
    public TextView mTvShopCountHint;
    @BindView(R.id.tv_shop_count)
    public TextView mTvShopCount;
    @BindView(R.id.iv_shop_search)
    public ImageView mIvShopSearch;
    @BindView(R.id.tv_tab_shop_group)
    public TextView mTvTabShopGroup;
    @BindView(R.id.fl_tab_shop_group)
    public FrameLayout mFlTabShopGroup;
    @BindView(R.id.ll_tab_content)
    public LinearLayout mLlTabContent;
    @BindView(R.id.vp_shop_content)
    public ViewPager mVpShopContent;
    @BindView(R.id.tv_shop_name)
    public TextView mTvShopName;
    @BindView(R.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R.id.rv_group_by)
    public RecyclerView mRvGroupBy;
    @BindView(R.id.ll_group_by)
    public LinearLayout mLlGroupBy;
    @BindView(R.id.dl_content)
    public DrawerLayout mDlContent;
    @BindView(R.id.jnsv_content)
    public JudgeNestedScrollView mJnsvContent;

    /**
     * Read from the "constant_key_data" extra. It is null when the caller omitted it, and every
     * request then sends a null shopNo.
     */
    public String shopNo;
    /**
     * Created during construction with this activity, and attached to the group adapter in
     * initData.
     */
    public BaseQuickAdapter.OnItemClickListener groupByItemClickListener = new CommodityGroupItemClickListener3(this);
    /**
     * Resolved through the application instance during construction. The order must match the
     * order in which initData adds the fragments, so index 3 is the price tab.
     */
    public String[] tabTitles = new String[]{MyApplication.getInstance().getString(R.string.multiple),
            MyApplication.getInstance().getString(R.string.heat),
            MyApplication.getInstance().getString(R.string.new_shop),
            MyApplication.getInstance().getString(R.string.price)};
    public ComGroupByAdapter groupByAdapter;
    public List<BaseFragment> fragments;
    public FragmentTabAdapter tabPagerAdapter;
    public ShopHomeEntity shopHomeEntity;
    /**
     * Set only by createPriceTabView, so it stays null until initData has customized the price
     * tab.
     */
    public ImageView priceIcon;
    /**
     * Created on first use by loadShopDetail or loadShopStatus and then reused by both.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * The same instance as the fourth entry of fragments, kept so getPriceListFragment can reach
     * it directly.
     */
    public CommodityListFragment priceListFragment;
    /**
     * Set and read only through the static accessors below. The two heights are recorded by
     * adjustViewPagerHeight.
     */
    public boolean hasScrolled = false;
    public int toolbarHeight = 0;
    public int tabContentHeight = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shop detail request starts before any view setup, with the loading dialog as its
        // loading view.
        shopNo = getIntent().getStringExtra("constant_key_data");
        loadShopDetail(shopNo);
        fragments = new ArrayList<>();
        // The order of these adds sets the tab order: multiple, heat, new, then ascending price at
        // index 3.
        fragments.add(CommodityListFragment.newInstance(this, new CommodityGridReqEntity(shopNo, CommoditySortEnum.MULTIPLE.getValue(), null, null)));
        fragments.add(CommodityListFragment.newInstance(this, new CommodityGridReqEntity(shopNo, CommoditySortEnum.HEAT.getValue(), null, null)));
        fragments.add(CommodityListFragment.newInstance(this, new CommodityGridReqEntity(shopNo, CommoditySortEnum.NEW.getValue(), null, null)));
        priceListFragment = CommodityListFragment.newInstance(this, new CommodityGridReqEntity(shopNo, CommoditySortEnum.PRICE_ASC.getValue(), null, null));
        fragments.add(priceListFragment);
        tabPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpShopContent.setAdapter(tabPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so getTabAt(3) is non-null only
        // after this call and only while there are at least four fragments.
        mTlTab.setupWithViewPager(mVpShopContent);
        // 价格选项卡使用自定义视图
        mTlTab.getTabAt(3)
                .setCustomView(createPriceTabView())
                .setTag(getString(R.string.price));
        // 选项卡切换监听
        mTlTab.addOnTabSelectedListener(new ShopHomeTabListener(this));
        // A limit equal to the fragment count (4) keeps every tab's fragment alive, so switching
        // tabs does not recreate a list.
        mVpShopContent.setOffscreenPageLimit(fragments.size());
        groupByAdapter = new ComGroupByAdapter(new ArrayList<>());
        mRvGroupBy.setLayoutManager(new LinearLayoutManager(mActivity));
        groupByAdapter.bindToRecyclerView(mRvGroupBy);
        // 商品分组列表点击事件
        groupByAdapter.setOnItemClickListener(groupByItemClickListener);

        // 加载商店分组
        loadShopGroups();
        // 要设置ViewPager的高度需要获取toolbar以及TabLayout的高度，所以加入队列
        mCustomToolBar.post(new ShopHomeRefreshTask(this));
        // 滚动事件监听
        mJnsvContent.setOnScrollChangeListener(new ShopHomeScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the state after unbind, when every bound field has been set to
        // null.
        if (mJnsvContent != null) {
            mJnsvContent.setFocusable(true);
            mJnsvContent.setFocusableInTouchMode(true);
        }
    }

    @OnClick({R.id.iv_shop_search, R.id.fl_tab_shop_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_search:
                SearchCommodityActivity.start(this, shopNo);
                break;
            case R.id.fl_tab_shop_group:
                // Clicking the group tab toggles the drawer: it closes the drawer if it is open
                // and opens it otherwise.
                if (mDlContent.isDrawerOpen(mLlGroupBy)) {
                    mDlContent.closeDrawer(mLlGroupBy);
                } else {
                    mDlContent.openDrawer(mLlGroupBy);
                }
                break;
        }
    }

    /**
     * 设置 ViewPager 高度
     */
    private void adjustViewPagerHeight() {
        // Both heights are 0 until layout has run, which is why this is reached through a posted
        // task.
        toolbarHeight = mCustomToolBar.getHeight();
        tabContentHeight = mLlTabContent.getHeight();
        // The height also adds CommonUtils.dpToPx(mContext, 5.0F). With a 2000 px screen, a 150 px
        // toolbar, 120 px tab content, a 60 px status bar, a 100 px navigation bar and a dpToPx
        // result of 15, the pager gets 2000-150-120-60-100+15 = 1585 px.
        ViewGroup.LayoutParams layoutParams = mVpShopContent.getLayoutParams();
        // 设置高度为屏幕高度 - Toolbar高度 - TabLayout高度 - 状态栏高度 - 底部导航栏高度
        layoutParams.height = CommonUtils.getScreenHeight(this) - toolbarHeight - tabContentHeight - ScreenUtils.getStatusBarHeight(this) - ScreenUtils.getNavigationBarHeight(this) + CommonUtils.dpToPx(mContext, 5.0F);
        // Writing the params back is what applies the new height, because changing the height
        // field alone does not request a layout.
        mVpShopContent.setLayoutParams(layoutParams);
    }

    private View createPriceTabView() {
        // Inflated with no parent and returned to become the tab's custom view. Its price icon is
        // kept in priceIcon for later changes.
        View itemTab = LayoutInflater.from(this).inflate(R.layout.v_my_shop_tab_price, null);
        priceIcon = itemTab.findViewById(R.id.iv_tab_price);
        return itemTab;
    }

    /**
     * 店铺信息刷新
     */
    private void refreshShopInfo() {
        // 设置店铺头像
        ImageLoader.loadAvatar(this, shopHomeEntity.getHeadpicImg(), mIvShopIcon);
        // 设置店铺商品数
        mTvShopCount.setText("" + shopHomeEntity.getTotalItems());
        // 设置店铺名称
        mTvShopName.setText(shopHomeEntity.getShopName());
        // 设置店铺管理按钮
        if (getIntent().getBooleanExtra("constant_key_data_2", true)) {
            // Reached only when the "constant_key_data_2" extra is true or absent. The owner of
            // the shop gets the manage tag, and anyone else gets the video-shop tag with a status
            // listener. The code above throws NullPointerException if shopHomeEntity is still
            // unset.
            if (StringUtils.isEqual(CommonEntity.getInstance().getUserNo(), shopHomeEntity.getUserNo())) {
                // 显示管理按钮
                CommonUtils.setupTagView(getString(R.string.manage_shop), mCustomToolBar.getTvRight(), new ShopManageClickListener5(this));
            } else {
                CommonUtils.setupTagView(getString(R.string.my_video_shop), mCustomToolBar.getTvRight(), new ShopStatusClickListener(this));
            }
        }
    }

    /**
     * 加载商店分组列表
     */
    private void loadShopGroups() {
        // Only shopNo is added to the base map. null is passed instead of a loading view, so no
        // progress dialog shows for this request.
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("shopNo", shopNo);
        ApiClient.getInstance()
                .request(map, "040202", CommonEntity.getInstance().getUser().getToken(), null)
                .compose(bindToLifecycle())
                .subscribe(new ShopHomeCommodityLoadCallback(this).setContext(this).setClass(CommodityGroupEntity.class, true));
    }

    /**
     * 检查店铺状态
     */
    private void loadShopStatus() {
        // Reuses the dialog created by loadShopDetail when one exists. The request body is the
        // base map with nothing added.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        ApiClient.getInstance()
                .request(ApiClient.getInstance().createRequestMap(), "040301", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ShopStatusLoadCallback(this).setContext(this).setClass(ShopStatusDetailsEntity.class, false));
    }

    /**
     * 根据店铺状态进行不同的处理
     */
    private void navigateByShopStatus(ShopStatusDetailsEntity shopStatusDetailsEntity) {
        // A null status does nothing. Status apply, compared by enum ordinal, opens a new
        // ShopHomeActivity for the returned shop with the manage button allowed. Any other status
        // opens ApplyForShopActivity.
        if (shopStatusDetailsEntity != null) {
            if (shopStatusDetailsEntity.getCheckShopStatus() == ShopStatusDetailsEntity.ShopStatusEnum.apply.ordinal()) {
                ShopHomeActivity.startShopHome(this, shopStatusDetailsEntity.getShopUserVO().getShopNo());
            } else {
                ApplyForShopActivity.start(this, shopStatusDetailsEntity);
            }
        }
    }

    /**
     * 打开店铺首页
     *
     * @param activity Activity 对象
     * @param shopNo   店铺编号
     */
    public static void startShopHome(Activity activity, String shopNo) {
        // Defaults showManage to true, so the right-hand tag is shown.
        startShopHome(activity, shopNo, true);
    }

    /**
     * showManage 是否显示店铺管理按钮
     */
    public static void startShopHome(Activity activity, String shopNo, boolean showManage) {
        Intent intent = new Intent(activity, ShopHomeActivity.class);
        // These keys must match the ones read in initData and refreshShopInfo.
        intent.putExtra("constant_key_data", shopNo);
        intent.putExtra("constant_key_data_2", showManage);
        activity.startActivity(intent);
    }

    /**
     * 加载商店信息
     */
    private void loadShopDetail(String shopNo) {
        // Called first from initData, so this normally creates the shared dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("shopNo", shopNo);
        ApiClient.getInstance()
                .request(map, "040101", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ShopHomeLoadCallback(this)
                        .setClass(ShopHomeEntity.class, false)
                        .setContext(this));
    }

    public static void callAdjustViewPagerHeight(ShopHomeActivity activity) {
        // Static wrapper so that other classes can run the private height adjustment. It is useful
        // only after layout has produced real heights.
        activity.adjustViewPagerHeight();
    }

    public void callLoadShopStatus() {
        // Public wrapper that starts the shop-status request. Its reply goes to
        // ShopStatusLoadCallback.
        loadShopStatus();
    }

    public void callRefreshShopInfo() {
        // Reads shopHomeEntity without a null check, so setShopHomeEntity must be called first.
        refreshShopInfo();
    }

    public void handleShopStatus(ShopStatusDetailsEntity shopStatusDetailsEntity) {
        // Public entry for a status reply. It forwards to navigateByShopStatus, which ignores
        // null.
        navigateByShopStatus(shopStatusDetailsEntity);
    }

    public void setShopHomeEntity(ShopHomeEntity shopHomeEntity) {
        this.shopHomeEntity = shopHomeEntity;
    }

    /**
     * Both getters return this activity.
     */
    public Activity getActivityContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public ComGroupByAdapter getGroupByAdapter() {
        return groupByAdapter;
    }

    /**
     * Instance and static forms return the same shopNo field.
     */
    public String getShopNo2() {
        return shopNo;
    }

    public static String getShopNo2(ShopHomeActivity activity) {
        return activity.shopNo;
    }

    /**
     * hasScrolled is read and written only through these static accessors.
     */
    public static boolean getHasScrolled(ShopHomeActivity activity) {
        return activity.hasScrolled;
    }

    public static void setHasScrolled(ShopHomeActivity activity, boolean hasScrolled) {
        activity.hasScrolled = hasScrolled;
    }

    /**
     * Returns null until createPriceTabView has run in initData.
     */
    public static ImageView getPriceIcon(ShopHomeActivity activity) {
        return activity.priceIcon;
    }

    /**
     * Returns the fragment that also sits at index 3 of fragments.
     */
    public static CommodityListFragment getPriceListFragment(ShopHomeActivity activity) {
        return activity.priceListFragment;
    }
}
