/*
 * Shows the live-streaming home screen: a two-column grid of live rooms loaded page by page from
 * the server, with a header holding category tabs, a hidden horizontal recommendation row and
 * ranking icons. Nothing is built until the DataStatusPresenter subclass has the data it needs.
 * Its onEnoughDataFunc then creates the adapters in a fixed order, attaches refresh and load-more
 * handlers that share the mPage counter, and starts an automatic refresh. Tapping the all tab
 * slides a full category grid down from above while a shadow fades in, and the dismiss button
 * slides it back. Taps on rooms go to CheckLivePresenter, and the buttons open the broadcasting,
 * category and ranking screens.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.activity.LiveAnchorActivity;
import com.solsanix.chat.mvp.ui.live.activity.LiveClassActivity;
import com.solsanix.chat.mvp.ui.live.activity.LiveConsumeRankActivity;
import com.solsanix.chat.mvp.ui.live.adapter.LiveHomeClassAdapter;
import com.solsanix.chat.mvp.ui.live.adapter.LiveItemAdapter;
import com.solsanix.chat.mvp.ui.live.bean.ConfigBean;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.bean.LiveClassBean;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.presenter.CheckLivePresenter;
import com.solsanix.chat.mvp.ui.live.utils.LiveStorge;
import com.solsanix.chat.mvp.ui.live.utils.WordUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.chat.module.anim.AnimHelper;
import i.o.a.b.live.LiveRoomPresenter;
import app.base.BaseFragment;
import app.common.core.mvp.DataStatusPresenter;
import app.view.LoadingView;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.util2.CommonUtils;
import app.util2.PermissionHelper;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that the ButterKnife-bound buttons and the header's ranking
 * icons share one click dispatcher, onClick.
 */
public class LiveHomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.v_shadow)
    public View mVShadow; //阴影背景
    @BindView(R.id.rv_all_live_class_tab)
    public RecyclerView mRvAllLiveClassTab;  //分类标签列表
    @BindView(R.id.rl_btn_dismiss)
    public RelativeLayout mRlBtnDismiss;
    @BindView(R.id.rv_hot_live_anchor)
    public RecyclerView mRvHotLiveAnchor; //热门主播
    @BindView(R.id.srl_live_home)
    public SmartRefreshLayout mSrlLiveHome;
    @BindView(R.id.rl_start_live)
    public ConstraintLayout mRlStartLive; //开始直播按钮
    /**
     * Page number for the next hot-list request, starting at 1. Refresh resets it to 1 and
     * load-more increments it before requesting. Page 1 replaces the list and later pages append
     * to it.
     */
    public int mPage = 1;
    /**
     * Created by watchLive on the first room tap and reused after that.
     */
    public CheckLivePresenter mCheckLivePresenter;
    public LiveHomeClassAdapter mLiveHomeClassAdapter, mAllLiveHomeClassAdapter;//主播列表标签Adapter 显示全部列表标签Adapter
    public LiveItemAdapter mHotAnchorAdatper, mRecommendLiveAnchorAdapter; //热门主播 推荐主播
    /**
     * Not bound by ButterKnife: getHead assigns these and the next header views from the inflated
     * header, so they stay null until initHotAdapter has run.
     */
    public RecyclerView mRvLiveClassTab, mRvRecommendLiveAnchor; //列表标签 推荐主播
    public TextView mTvWatchMoreRecommendAnchor; //查看更多推荐主播
    public ImageView mIvRankAnchorIcon, mIvRankFansIcon;//主播排行, 粉丝排行

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static LiveHomeFragment newInstance() {
        Bundle args = new Bundle();
        LiveHomeFragment fragment = new LiveHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built by initAnim once the full category grid has been laid out, and null until then. Both
     * animate translationY of mRvAllLiveClassTab.
     */
    public ObjectAnimator mShowAnimator, mHideAnimator;

    /**
     * Decides whether the screen has the data it needs before anything is built. initLazyData
     * either calls onEnoughDataFunc directly or asks this helper to request the data first.
     */
    public DataStatusPresenter mBaseCheckDataHelper = new LiveRoomPresenter() {
        @Override
        public <T> LifecycleProvider<T> getLifecycleProvider() {
            // Hands the fragment itself out as the lifecycle provider. The unchecked cast fails at
            // call time unless BaseFragment implements LifecycleProvider.
            return (LifecycleProvider<T>) LiveHomeFragment.this;
        }

        @Override
        public void onEnoughDataFunc() {
            super.onEnoughDataFunc();
            // Order matters: initHotAdapter calls getHead, which assigns mRvLiveClassTab and
            // mRvRecommendLiveAnchor, and the next two calls dereference those fields.
            initHotAdapter();
            initLiveClassTab();
            initRecommendAdapter();
            mSrlLiveHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    mPage++;
                    RequestOtherLiveData();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mPage = 1;
                    RequestOtherLiveData();
                }
            });
            // With auto load-more off, the next page is fetched only when the user pulls up at the
            // end of the list.
            mSrlLiveHome.setEnableAutoLoadMore(false);
            // Triggers onRefresh, which loads page 1.
            mSrlLiveHome.autoRefresh();
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_home, parent, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createdView = super.onCreateView(inflater, container, savedInstanceState);
        // The helper wraps the inflated view. When it has a load service, that service's layout is
        // returned as the fragment root instead, with the content view inside it.
        mBaseCheckDataHelper.init(createdView);
        return mBaseCheckDataHelper.getLoadService() != null ? mBaseCheckDataHelper.getLoadService().getLoadLayout() : createdView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // A check result of 0 means the required data is already present, so the screen is built
        // at once. Any other value starts a request first.
        if (mBaseCheckDataHelper.getCheckResult() == 0){
            mBaseCheckDataHelper.onEnoughDataFunc();
        }else {
            mBaseCheckDataHelper.requestNecessaryData();
        }
    }

    //加载热门直播列表数据
    private void RequestOtherLiveData() {
        // Sends the current mPage as parameter p to endpoint 050103. The response data is parsed
        // as a JSON string whose list field holds an array of LiveBean objects.
        Map<String,Object> params = ApiClient.getInstance().createRequestMap();
        params.put("p",mPage);
        ApiClient.getInstance().request(params, "050103", new LoadingView() {
            @Override
            public void startLoad() {

            }

            @Override
            public void closeLoad() {
                // Runs when loading finishes and ends whichever header refresh or footer load-more
                // animation is running.
                mSrlLiveHome.closeHeaderOrFooter();
            }
        }).subscribe(new ResponseObserver() {
            @Override
            public void onHandleSuccess(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                // Empty data is handled the same way as an empty list.
                if (StringUtils.isEmpty(baseEntity.getData())){
                    applyNoData(mPage==1);
                    return;
                }
                List<LiveBean> liveBeans = JSON.parseArray(JSON.parseObject((String) baseEntity.getData()).getString("list"), LiveBean.class);
                if (liveBeans==null || liveBeans.size()<=0){
                    applyNoData(mPage==1);
                }else {
                    // Example: a refresh (mPage 1) replaces the grid with the returned rooms, and
                    // a later load-more (mPage 2) appends its rooms after them.
                    if (mPage==1) mHotAnchorAdatper.setNewData(liveBeans);
                    else mHotAnchorAdatper.addData(liveBeans);
                    // The whole accumulated list is stored under liveHome, the same key that
                    // mOnItemClickListener passes to watchLive along with the tapped position.
                    LiveStorge.getInstance().put("liveHome", mHotAnchorAdatper.getData());
                }
            }

            // On page 1 an empty result clears the grid. On later pages it tells the layout there
            // is nothing more to load, and the rooms already shown stay in place.
            private void applyNoData(boolean isPageOne){
                if (isPageOne) mHotAnchorAdatper.setNewData(new ArrayList<>());
                else mSrlLiveHome.finishLoadMoreWithNoMoreData();
            }
        }.setClass(String.class,false));

    }

    //初始化热门直播的适配器
    private void initHotAdapter() {
        //热门主播列表
        mHotAnchorAdatper = new LiveItemAdapter(new ArrayList<>(),CommonUtils.dpToPx(mContext,12.0F));
        // Two columns, which matches the position % 2 spacing in itemDecoration.
        mRvHotLiveAnchor.setLayoutManager(new GridLayoutManager(mContext,2));
        mRvHotLiveAnchor.addItemDecoration(itemDecoration);
        mHotAnchorAdatper.setOnItemClickListener(mOnItemClickListener);
        mHotAnchorAdatper.bindToRecyclerView(mRvHotLiveAnchor);
        // Positive dy means the list scrolled toward later items, and then the start-live button
        // is hidden. Any other scroll, including a dy of 0, shows it again.
        mRvHotLiveAnchor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (mRlStartLive.isShown()) {
                        mRlStartLive.setAnimation(AnimHelper.showAnim());
                        mRlStartLive.setVisibility(View.GONE);
                    }
                } else {
                    if (!mRlStartLive.isShown()) {
                        mRlStartLive.setVisibility(View.VISIBLE);
                        mRlStartLive.setAnimation(AnimHelper.hideAnim());
                    }
                }
            }
        });
        //头部
        getHead();
    }

    /**
     * 初始化主播类型列表
     */
    private void initLiveClassTab() {
        mRvLiveClassTab.setHasFixedSize(true);
        mRvLiveClassTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ConfigBean configBean = AppConfig.getInstance().getConfig();
        if (configBean != null && configBean.getLiveClass() != null) {
            List<LiveClassBean> liveClassBeans = new ArrayList<>();
            List<LiveClassBean> bannerListBeans = configBean.getLiveClass();
            // Example: with 9 classes, the tab strip gets the first 5 plus a synthetic entry
            // flagged isAll and named from sex_all, so it never holds more than 6 items. With 6 or
            // fewer classes, all of them are shown unchanged.
            if (bannerListBeans.size() <= 6) {
                liveClassBeans.addAll(bannerListBeans);
            } else {
                liveClassBeans.addAll(bannerListBeans.subList(0, 5));
                LiveClassBean liveClassBean = new LiveClassBean();
                liveClassBean.setAll(true);
                liveClassBean.setName(WordUtil.getString(R.string.sex_all));
                liveClassBeans.add(liveClassBean);
            }
            mLiveHomeClassAdapter = new LiveHomeClassAdapter(liveClassBeans);
            mLiveHomeClassAdapter.setOnItemClickListener(mLiveClassClickListener);
            mLiveHomeClassAdapter.bindToRecyclerView(mRvLiveClassTab);
        } else {
            // With no configured classes, the header tab strip is hidden and the full grid below
            // is not set up.
            mRvLiveClassTab.setVisibility(View.GONE);
        }
        if (configBean != null) {
            if (configBean.getLiveClass() != null) {
                List<LiveClassBean> data = configBean.getLiveClass();
                // The full grid gets every configured class, six per row.
                mAllLiveHomeClassAdapter = new LiveHomeClassAdapter(data);
                mRvAllLiveClassTab.setLayoutManager(new GridLayoutManager(mContext, 6));
                mAllLiveHomeClassAdapter.bindToRecyclerView(mRvAllLiveClassTab);
                mAllLiveHomeClassAdapter.setOnItemClickListener(mAllLiveClassClicklListener);
                // Posted so that it runs after layout, when the grid's height, which is used as
                // the slide distance, has been measured.
                mRvAllLiveClassTab.post(()-> initAnim());
            }
        }
    }

    /**
     * Makes the dismiss layer visible and then slides the grid in. The slide only happens once
     * initAnim has created the animator.
     */
    private void showClassListDialog() {
        if (mRlBtnDismiss != null && mRlBtnDismiss.getVisibility() != View.VISIBLE) {
            mRlBtnDismiss.setVisibility(View.VISIBLE);
        }
        if (mShowAnimator != null) {
            mShowAnimator.start();
        }
    }

    //初始化推荐列表
    private void initRecommendAdapter() {
        //推荐主播列表
        mRecommendLiveAnchorAdapter = new LiveItemAdapter(new ArrayList<>(),CommonUtils.dpToPx(mContext,12.0F));
        mRvRecommendLiveAnchor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecommendLiveAnchorAdapter.bindToRecyclerView(mRvRecommendLiveAnchor);
        mRecommendLiveAnchorAdapter.setOnItemClickListener(mOnItemClickListener);
        mRvRecommendLiveAnchor.addItemDecoration(itemDecoration2);
        // Starts hidden, with an empty adapter.
        mRvRecommendLiveAnchor.setVisibility(View.GONE);
    }

    /**
     * 获取头部视图
     */
    private void getHead() {
        // Inflated with the grid as parent but not attached, so its layout params suit the
        // RecyclerView. addHeaderView then places it above the rooms.
        View view = LayoutInflater.from(mContext).inflate(R.layout.v_head_live_home, mRvHotLiveAnchor,false);
        mRvLiveClassTab = view.findViewById(R.id.rv_live_class_tab);
        mTvWatchMoreRecommendAnchor = view.findViewById(R.id.tv_watch_more_recommend_anchor);
        mRvRecommendLiveAnchor = view.findViewById(R.id.rv_recommend_live_anchor);
        mIvRankAnchorIcon = view.findViewById(R.id.iv_rank_anchor_icon);
        mIvRankFansIcon = view.findViewById(R.id.iv_rank_fans_icon);
        mHotAnchorAdatper.addHeaderView(view);
        // These icons sit in the header rather than the ButterKnife-bound layout, so their clicks
        // are wired to onClick by hand.
        mIvRankAnchorIcon.setOnClickListener(this);
        mIvRankFansIcon.setOnClickListener(this);
    }
    /**
     * Needs the measured height of mRvAllLiveClassTab. It moves the grid up by its own height, so
     * the grid starts fully hidden above its laid-out position.
     */
    private void initAnim() {
        int showValue = mRvAllLiveClassTab.getHeight();
        mRvAllLiveClassTab.setTranslationY(-showValue);
        float[] showFloats = new float[] { 0 };
        float[] hideFloats = new float[] { -showValue };
        // 展示动画
        mShowAnimator = ObjectAnimator.ofFloat(mRvAllLiveClassTab, "translationY", showFloats);
        mShowAnimator.setDuration(200);
        // 隐藏动画
        mHideAnimator = ObjectAnimator.ofFloat(mRvAllLiveClassTab, "translationY", hideFloats);
        mHideAnimator.setDuration(200);

        AccelerateDecelerateInterpolator decelerateInterpolator =  new AccelerateDecelerateInterpolator();
        mShowAnimator.setInterpolator(decelerateInterpolator);
        mHideAnimator.setInterpolator(decelerateInterpolator);
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate (ValueAnimator animation){
                // Maps translation to shadow opacity: -height gives 0 and 0 gives 1. For a height
                // of 300 px, a value of -150 gives -0.5 + 1 = 0.5.
                float f = (Float) animation.getAnimatedValue () / showValue + 1.0f;
                mVShadow.setAlpha(f);
            }
        };
        mShowAnimator.addUpdateListener(animatorUpdateListener);
        mHideAnimator.addUpdateListener(animatorUpdateListener);
        // The dismiss layer becomes invisible only after the slide-out ends, so it stays visible
        // while the grid is moving.
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd (Animator animation){
                if (mRlBtnDismiss != null && mRlBtnDismiss.getVisibility() == View.VISIBLE) {
                    mRlBtnDismiss.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Spacing for the two-column grid. An even layout position gets 4 dp on the left and 2 dp on
     * the right, and an odd one the reverse, so neighbours end up 4 dp apart, the same as the
     * outer edges. Every item gets 4 dp below.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildLayoutPosition(view);
            int column = itemPosition % 2;
            outRect.top = 0;
            outRect.bottom = CommonUtils.dpToPx(mContext, 4);
            if (column==0){
                outRect.right = CommonUtils.dpToPx(mContext, 2);
                outRect.left = CommonUtils.dpToPx(mContext, 4);
            }else{
                outRect.right = CommonUtils.dpToPx(mContext, 4);
                outRect.left = CommonUtils.dpToPx(mContext, 2);
            }
        }
    };
    /**
     * Spacing for the horizontal recommendation row. Position 0 gets 4 dp on both sides and every
     * later item gets 4 dp on the right only, which gives 4 dp gaps throughout. Each item gets 4
     * dp below.
     */
    public RecyclerView.ItemDecoration itemDecoration2 = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildLayoutPosition(view);
            int column = itemPosition % 2;

            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = CommonUtils.dpToPx(mContext, 4);
                outRect.right = CommonUtils.dpToPx(mContext, 4);
            } else {
                outRect.right = CommonUtils.dpToPx(mContext, 4);
            }
            outRect.bottom = CommonUtils.dpToPx(mContext, 4);
        }
    };
    /**
     * Shared by the hot grid and the recommendation row. The cast assumes the tapped item is a
     * LiveBean.
     */
    public BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            watchLive((LiveBean) adapter.getItem(position),"liveHome",position);
        }
    };
    /**
     * Handles the header tab strip: the synthetic all entry opens the full category grid, and any
     * other entry opens that class's page.
     */
    public BaseQuickAdapter.OnItemClickListener mLiveClassClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (!canClick()) return; //防止点击过快
            LiveClassBean liveClassBean = mLiveHomeClassAdapter.getItem(position);
            if (liveClassBean != null) {
                if (liveClassBean.isAll()) {
                    showClassListDialog();
                } else {
                    //打开直播分类页
                    LiveClassActivity.forward(mContext,liveClassBean.getId(), liveClassBean.getName());
                }
            }
        }
    };
    /**
     * Same dispatch as mLiveClassClickListener, but it reads the item from the full-grid adapter.
     */
    public BaseQuickAdapter.OnItemClickListener mAllLiveClassClicklListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (!canClick()) return; //防止点击过快
            LiveClassBean liveClassBean = mAllLiveHomeClassAdapter.getItem(position);
            if (liveClassBean != null) {
                if (liveClassBean.isAll()) {
                    showClassListDialog();
                } else {
                    //打开直播分类页
                    LiveClassActivity.forward(mContext,liveClassBean.getId(), liveClassBean.getName());
                }
            }
        }
    };
    public void watchLive(LiveBean liveBean,String key, int position){
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new CheckLivePresenter(mContext);
        }
        mCheckLivePresenter.watchLive(liveBean,key,position);
    }

    @OnClick({R.id.rl_start_live,R.id.rl_btn_dismiss})
    @Override
    public void onClick(View view) {
        if (!canClick()) return; //防止点击过快
        switch (view.getId()){
            case R.id.rl_btn_dismiss:
                // Cancels a show that is still running so that only one animator drives
                // translationY, then slides the grid out.
                mShowAnimator.cancel();
                mHideAnimator.start();
                break;
            case R.id.rl_start_live: //开始直播
                // Opens the broadcaster screen whenever the helper invokes the callback. The
                // Permission result is not checked here.
                PermissionHelper.requestCameraStorageAudioPermissions(new RxPermissions(this), true, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onCallBack(Permission result) {
                        startActivity(new Intent(mContext, LiveAnchorActivity.class));
                    }
                });
                break;
            // These ids belong to the header icons wired in getHead, and both open the same
            // ranking screen.
            case R.id.iv_rank_anchor_icon:
            case R.id.iv_rank_fans_icon:
                startActivity(new Intent(mContext, LiveConsumeRankActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the HttpUtil requests tagged getHot and getRecommend before the view is torn
        // down.
        HttpUtil.cancel("getHot");
        HttpUtil.cancel("getRecommend");
        super.onDestroyView();
    }
}
