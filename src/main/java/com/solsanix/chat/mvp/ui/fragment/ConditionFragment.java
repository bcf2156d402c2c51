/*
 * Shows a pull-to-refresh, load-more list of moments in a RecyclerView: the friend feed, the
 * nearby feed or one user's moments, as chosen by the arguments from newInstance. initLazyData
 * first fills the list from a JSON response cached in shared preferences under the given key. It
 * then wires the adapter, listeners and EventBus, and auto-refreshes only when there is no cache
 * or the cache is judged stale. requestMoments pages by the last shown momentNo, and
 * ConditionLoadCallback takes the reply. The listener and callback classes in app.chat.listener2
 * reach private state through the static accessors at the end, and EventBus messages patch
 * matching rows by momentNo.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.ContainFriendCircleEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.adapter.FriendCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.view.LoadingView;
import app.util2.SpUtil;
import app.util2.ToastUtils;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.network.ApiClient;
import app.chat.listener2.ConditionScrollListener;
import app.chat.listener2.ConditionItemChildClickListener;
import app.chat.listener2.ConditionItemClickListener;
import app.chat.listener2.ConditionRefreshListener;
import app.chat.listener2.ConditionLoadCallback;
import app.chat.listener2.ConditionCommentCallback;
import app.chat.listener2.ConditionDeleteCallback;
import app.chat.listener2.FriendCircleLikeCallback;
import app.chat.listener2.ConditionRefreshClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 朋友圈
 */

public class ConditionFragment extends BaseFragment implements LoadingView {

    /**
     * Assigned by ConditionFragment_ViewBinding from the inflated layout and set back to null on
     * unbind; the EventBus handler checks mSrlCondition for null before touching either view.
     */
    @BindView(R.id.rv_condition_content)
    public RecyclerView mRvConditionContent;
    @BindView(R.id.srl_condition)
    public SmartRefreshLayout mSrlCondition;

    /**
     * 朋友圈类型 1：朋友圈 2：附近动态
     */
    private int conditionType = 1;
    /**
     * 请求的用户id
     */
    private String momentUserNo = null;
    /**
     * List handed to FriendCircleAdapter when it is built: the prepared cached moments when the
     * cache parses, otherwise a new empty list.
     */
    private List<FriendCircleBean> circleList;
    /**
     * Created in initLazyData; requestMoments and the EventBus handler both read
     * adapter.getData(), so neither may run before initLazyData has built it.
     */
    private FriendCircleAdapter adapter;

    /**
     * 是否是刷新
     */
    private boolean isRefreshing;

    /**
     * Built on first use by createEmptyView and reused after, so the same view is set every time.
     */
    private View emptyView;

    private BottomSheetDialog helper;

    /**
     * 缓存键
     */
    private String cacheKey = null;
    /**
     * 当前要操作的动态索引
     */
    private int pendingPosition;

    /**
     * 缓存内容
     */
    private BaseEntity<ContainFriendCircleEntity> cachedResponse;

    /**
     * 是否需要获取定位
     */
    private boolean needLocation = false;

    /**
     * 朋友圈item子控件点击监听器
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new ConditionItemChildClickListener(ConditionFragment.this);

    /**
     * item项点击监听器
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new ConditionItemClickListener(ConditionFragment.this);

    /**
     * 下拉刷新监听器
     */
    private OnRefreshLoadMoreListener refreshListener = new ConditionRefreshListener(this);

    /**
     * Inflated with attachToRoot false, because the fragment framework adds the returned view to
     * container itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_condition, container, false);
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Relies on the arguments set by newInstance; a missing type falls back to 1, and the user
        // number and cache key stay null when newInstance left them out.
        conditionType = getArguments().getInt("constant_key_data", 1);
        momentUserNo = getArguments().getString("constant_key_data_2");
        cacheKey = getArguments().getString("constant_key_data_3");
        // Without a cache key nothing is read, cachedResponse stays null and the refresh below
        // always runs.
        if (cacheKey != null) {
            String userInfoJson = SpUtil.getString(mActivity, cacheKey, null);
            if (userInfoJson != null) {
                cachedResponse = CommonUtils.fromJsonToEntityCopy(userInfoJson, ContainFriendCircleEntity.class);
                // Any null level leaves circleList null, so it becomes an empty list below; a
                // response that parsed without a list still counts as cache for the staleness
                // check.
                if (cachedResponse != null && cachedResponse.getData() != null && cachedResponse.getData().getMomentInfoList() != null) {
                    List<FriendCircleBean> list = cachedResponse.getData().getMomentInfoList();
                    // Gives the cached beans the same item type and ownership marks that
                    // setMoments puts on fetched pages.
                    prepareMoments(list);
                    circleList = list;
                }
            }
        }
        if (circleList == null)
            circleList = new ArrayList<>();

        mRvConditionContent.setLayoutManager(new LinearLayoutManager(mContext));

        // The host must be MainActivity, since its image watcher is taken through a cast; any
        // other host throws ClassCastException here.
        adapter = new FriendCircleAdapter(((MainActivity) mActivity).getImageWatcher(), circleList, 2);
        adapter.bindToRecyclerView(mRvConditionContent);

        adapter.setOnItemChildClickListener(itemChildClickListener);

        adapter.setOnItemClickListener(itemClickListener);

        mSrlCondition.setOnRefreshLoadMoreListener(refreshListener);
        // With auto load-more off, reaching the end of the list does not fetch the next page by
        // itself; the footer must be pulled.
        mSrlCondition.setEnableAutoLoadMore(false);

        mRvConditionContent.addOnScrollListener(new ConditionScrollListener(this));
        // Placed after the adapter is built, because onEventConditionActionMessage reads the
        // adapter.
        registerEventBus();

        //第一次进入 或者缓存已过期
        if (cachedResponse == null || CommonUtils.isOverFiveMinutes(cachedResponse.getResponseTime())) {
            // autoRefresh shows the header and fires refreshListener, which starts the load; a
            // cache judged fresh is shown as is, with no request.
            mSrlCondition.autoRefresh();
        }
    }

    /**
     * 创建列表为空页面
     */
    private View createEmptyView() {
        // Tapping the empty view runs ConditionRefreshClickListener.
        if (emptyView == null)
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvConditionContent, new ConditionRefreshClickListener(this));

        return emptyView;
    }

    /**
     * 请求朋友圈列表
     */
    private void requestMoments() {
        // Builds the request from a fresh parameter map (type, an optional paging cursor, location
        // and an optional user number), then sends service 010401.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("type", conditionType);
        // 非下拉刷新且列表不为空时，带上最后一条动态编号
        if (!isRefreshing && adapter.getData().size() > 0) {
            // Example: with 20 moments shown, a load-more sends the 20th moment's momentNo; a
            // refresh, or an empty list, sends no cursor and starts from the top.
            params.put("lastMomentNo", adapter.getData().get(adapter.getData().size() - 1).getMomentNo());
        }
        //缺少定位参数时先获取定位
        if (!CommonUtils.putLocationParams(params, needLocation)) {
            // When the location params cannot be added, a location fetch starts, the header or
            // footer closes and no request is sent; on a refresh with no empty view yet, one is
            // set so the list area is not left bare.
            getLocation(needLocation);
            mSrlCondition.closeHeaderOrFooter();
            if (isRefreshing)
                if (adapter.getEmptyViewCount() == 0)
                    adapter.setEmptyView(createEmptyView());
            return;
        }
        // A null momentUserNo leaves the parameter out; a set one asks for that user's moments.
        if (momentUserNo != null) {
            //查询他人的朋友圈
            params.put("momentUserNo", momentUserNo);
        }

        // This fragment serves as the LoadingView, bindToLifecycle ends the subscription with the
        // fragment's lifecycle, and the reply goes to ConditionLoadCallback parsed as
        // ContainFriendCircleEntity.
        ApiClient.getInstance().request(params, "010401", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new ConditionLoadCallback(ConditionFragment.this)
                        .setContext(mActivity).setClass(ContainFriendCircleEntity.class, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 标记数据
     */
    private List<FriendCircleBean> prepareMoments(List<FriendCircleBean> list) {
        // Images take precedence: a bean with both images and a video path gets type 1, one with
        // only a video gets 3, and one with neither gets 0. Beans are changed in place and the
        // same list is returned.
        for (FriendCircleBean info : list) {
            if (info.getImgList() != null && info.getImgList().size() > 0)
                info.setItemType(1);
            else if (info.getVideoPath() != null)
                info.setItemType(3);
            else info.setItemType(0);
            // circleOwn is true when the moment's userNo matches the userNo held by CommonEntity,
            // as StringUtils.isEqual judges.
            info.setCircleOwn(StringUtils.isEqual(info.getUserNo(), CommonEntity.getInstance().getUserNo()));
        }
        return list;
    }

    @Override
    public void closeLoad() {
        // Closes whichever of the header or footer is showing.
        mSrlCondition.closeHeaderOrFooter();
    }

    @Override
    public void startLoad() {

    }

    /**
     * A null momentUserNo or cacheKey is left out of the bundle, so initLazyData reads null and
     * skips the user filter or the cache.
     */
    public static ConditionFragment newInstance(int conditionType, String momentUserNo, String cacheKey) {
        Bundle args = new Bundle();
        ConditionFragment fragment = new ConditionFragment();
        args.putInt("constant_key_data", conditionType);
        if (momentUserNo != null) {
            args.putString("constant_key_data_2", momentUserNo);
        }
        if (cacheKey != null) {
            args.putString("constant_key_data_3", cacheKey);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set through setShareAction; onActivityResult calls close on it for an OK result with request
     * code 23, so it must be set before such a result arrives.
     */
    private ShareAction shareAction;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 is acted on; every other code goes no further than super.
        switch (requestCode) {
            case 23:
                if (resultCode == Activity.RESULT_OK) {
                    shareAction.close();
                }
                break;
        }
    }

    /**
     * 发表评论
     */
    private void sendComment(String commentContent, String targetNo, String replyNo, String replyName) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("content", commentContent);
        params.put("momentNo", targetNo);
        if (replyNo != null)
            params.put("replyUserNo", replyNo);
        //经纬度为空时提示，否则带上经纬度
        if (CommonEntity.getInstance().getLocationEntity().getLng() == null ||
                CommonEntity.getInstance().getLocationEntity().getLat() == null) {
            ToastUtils.show("经纬度不能为空");
        } else {
            params.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
            params.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        }
        ApiClient.getInstance().request(params, "010403", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new ConditionCommentCallback(ConditionFragment.this, targetNo)
                        .setContext(mActivity).setClass(CommentEntity.class, false));
    }

    /**
     * 删除朋友圈
     */
    private void deleteMoment(String momentNo, int index) {
        // The index travels with ConditionDeleteCallback so the reply can be tied to its row; a
        // LoadingDialog serves as the loading view.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("momentNo", momentNo);
        ApiClient.getInstance().request(params, "010405", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new ConditionDeleteCallback(ConditionFragment.this, index)
                        .setContext(mActivity));
    }

    /**
     * 点赞/取消点赞
     */
    private void toggleLike(FriendCircleBean bean, int index) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("momentNo", bean.getMomentNo());
        // del carries the current like state: for a bean already liked it is true and the request
        // undoes the like, otherwise it is false and the request adds one.
        params.put("del", bean.isAlreadyLike());
        params.put("ownerNo", bean.getUserNo());
        params.put("commentType", 1);
        ApiClient.getInstance().request(params, "010402", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new FriendCircleLikeCallback(ConditionFragment.this, bean, index)
                        .setContext(mActivity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventConditionActionMessage(ConditionActionMessage message) {
        // Skipped until the views are bound. It is also skipped by every ConditionFragment when
        // the message's ignoreClass equals this class's simple name, so all feed tabs ignore such
        // a message alike.
        if (mSrlCondition != null && !ConditionFragment.class.getSimpleName().equals(message.getIgnoreClass())) {
            switch (message.getAction()) {
                case add:
                    // add reloads from the top rather than inserting the new moment.
                    mSrlCondition.autoRefresh();
                    break;
                case live:
                    // Each row case acts only on the first item with the message's momentNo; with
                    // no match nothing changes.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        FriendCircleBean circle = adapter.getItem(i);
                        if (circle.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            circle.setAlreadyLike(true);
                            // live marks the item liked and raises its count by one; unLive below
                            // is the mirror, lowering it by one.
                            circle.setLikeCount(circle.getLikeCount() + 1);
                            adapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case delete:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        FriendCircleBean circle = adapter.getItem(i);
                        if (circle.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    break;
                case unLive:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        FriendCircleBean circle = adapter.getItem(i);
                        if (circle.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            circle.setAlreadyLike(false);
                            circle.setLikeCount(circle.getLikeCount() - 1);
                            adapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case comment:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        FriendCircleBean circle = adapter.getItem(i);
                        if (circle.getMomentNo().equals(message.getFriendCircleBean().getMomentNo())) {
                            // comment swaps in the message's bean at that index, so the local item
                            // is replaced outright by the sender's copy.
                            adapter.setData(i,message.getFriendCircleBean());
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Set by ConditionRefreshListener on a refresh. ConditionLoadCallback replaces the list on the
     * first page and appends on later ones.
     */
    public boolean firstPage;

    // Static access for the listener and callback classes
    public static FriendCircleAdapter getAdapter(ConditionFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the same adapter as getAdapter.
     */
    public static FriendCircleAdapter getConditionAdapter(ConditionFragment fragment) {
        return fragment.adapter;
    }

    public static BottomSheetDialog getLoadingDialog(ConditionFragment fragment) {
        return fragment.helper;
    }

    /**
     * setSelectedPosition and setClickedPosition both write pendingPosition.
     */
    public static void setSelectedPosition(ConditionFragment fragment, int position) {
        fragment.pendingPosition = position;
    }

    public static void setClickedPosition(ConditionFragment fragment, int position) {
        fragment.pendingPosition = position;
    }

    /**
     * isRefreshing decides in requestMoments whether a paging cursor is sent, so set it before
     * requestMoments runs.
     */
    public static void setRefreshing(ConditionFragment fragment, boolean refreshing) {
        fragment.isRefreshing = refreshing;
    }

    /** A refresh loads the first page; a load-more only clears isRefreshing. */
    public static boolean isFirstPage(ConditionFragment fragment) {
        return fragment.isRefreshing;
    }

    public static void requestMoments(ConditionFragment fragment) {
        fragment.requestMoments();
    }

    /** Marks item types and ownership of a fetched page before the adapter shows it. */
    public static void setMoments(ConditionFragment fragment, List<FriendCircleBean> moments) {
        // The list is changed in place and then stored in circleList.
        fragment.circleList = fragment.prepareMoments(moments);
    }

    /**
     * Null when the fragment was made without a cache key.
     */
    public static String getCacheKey(ConditionFragment fragment) {
        return fragment.cacheKey;
    }

    /**
     * Builds the empty view on the first call and returns the same one afterwards.
     */
    public static View getEmptyView(ConditionFragment fragment) {
        return fragment.createEmptyView();
    }

    public static void deleteMoment(ConditionFragment fragment, String momentNo, int index) {
        fragment.deleteMoment(momentNo, index);
    }

    public static void onLikeClick(ConditionFragment fragment, FriendCircleBean bean, int index) {
        fragment.toggleLike(bean, index);
    }

    public static void setShareAction(ConditionFragment fragment, ShareAction shareAction) {
        fragment.shareAction = shareAction;
    }

    public static ShareAction getShareBoard(ConditionFragment fragment) {
        return fragment.shareAction;
    }

    /**
     * Every getter from here to the end returns mActivity or mContext unchanged;
     * getFragmentContext and getHostContext return the Activity despite their names.
     */
    public static Activity getHostActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getAvatarActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getDetailActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getShareActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getVideoActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getContextActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getFragmentActivity(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getDetailContext(ConditionFragment fragment) {
        return fragment.mContext;
    }

    public static Context getVideoContext(ConditionFragment fragment) {
        return fragment.mContext;
    }

    public static Context getCommentContext(ConditionFragment fragment) {
        return fragment.mContext;
    }

    public static Context getDialogContext(ConditionFragment fragment) {
        return fragment.mContext;
    }

    public static Context getCacheContext(ConditionFragment fragment) {
        return fragment.mContext;
    }

    public static Activity getFragmentContext(ConditionFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getHostContext(ConditionFragment fragment) {
        return fragment.mActivity;
    }
}
