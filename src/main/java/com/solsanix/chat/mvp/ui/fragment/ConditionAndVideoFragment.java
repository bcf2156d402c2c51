/*
 * Shows a user's feed of moments and videos with pull-to-refresh and page-by-page load-more, and
 * keeps it in step with actions posted elsewhere. initData builds the adapter over the shared
 * entities list and attaches listener objects, which call back into the private request and
 * processing methods through the static call methods and accessors. Requests go through ApiClient,
 * and their results go to handler classes. loadVideoPage chooses page 1 or the next page from the
 * loading flag. Two EventBus subscribers on the main thread remove, update, insert or reload items
 * when moment or video actions are posted.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.app.Activity;
import android.annotation.SuppressLint;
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
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.circle.ContainFriendCircleEntity;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.entity.Live2Entity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.adapter.ConditionAndVideoAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.view.LoadingView;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.chat.listener2.ConditionAndVideoChildClickListener;
import app.chat.listener2.ConditionAndVideoLoadListener;
import app.chat.feature.main.ui.listener.ConditionAndVideoScrollListener;
import app.chat.listener2.ConditionAndVideoSuccessCallback;
import app.chat.listener2.ConditionDeleteHandler;
import app.chat.feature.main.ui.listener.ConditionEmptyViewClickListener;
import app.chat.listener2.ConditionLikeHandler;
import app.chat.listener2.ConditionSessionMapper;
import app.chat.listener2.ConditionUnliveHandler;
import app.chat.listener2.SessionEventConsumer;
import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 包含广场和视频
 */
public class ConditionAndVideoFragment extends BaseFragment implements LoadingView {
    @BindView(R.id.rv_live2_content)
    public RecyclerView mRvLive2Content;
    @BindView(R.id.srl_live2)
    public SmartRefreshLayout mSrlLive2;
    public ConditionAndVideoAdapter adapter;
    public int initialPage = 1;
    /**
     * Stays null when newInstance got a null user number, because no argument is stored in that
     * case.
     */
    public String targetUserNo = null;
    public Disposable disposable;

    /**
     * Built with the fragment itself so the listener can call back into it; it exists before
     * initData attaches it.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener =
            new ConditionAndVideoChildClickListener(ConditionAndVideoFragment.this);

    public OnRefreshLoadMoreListener refreshListener = new ConditionAndVideoLoadListener(ConditionAndVideoFragment.this);
    /**
     * Chooses the page loadVideoPage requests: true restarts from page 1 for a refresh, false
     * moves to the next page. Set through setLoading.
     */
    public boolean loading;
    /**
     * Kept when the view is recreated: initData makes a new list only when none exists, and the
     * adapter is built around whichever list is held here.
     */
    public List<ConditionAndVideoEntity> entities;
    /**
     * When set, its response time decides in initLazyData whether a new refresh is needed.
     */
    public BaseEntity<ContainFriendCircleEntity> lastResponse;

    /**
     * The last page requested; loadVideoPage resets it to 1 or advances it before each request.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public int pageCount;

    /**
     * A null targetUserNo leaves the key out, so initData later reads null.
     */
    public static ConditionAndVideoFragment newInstance(String targetUserNo) {
        Bundle bundle = new Bundle();
        ConditionAndVideoFragment fragment = new ConditionAndVideoFragment();
        if (targetUserNo != null) {
            bundle.putString("constant_key_data", targetUserNo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_2, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        targetUserNo = getArguments().getString("constant_key_data");
        if (entities == null) {
            entities = new ArrayList<>();
        }
        mRvLive2Content.setLayoutManager(new LinearLayoutManager(mContext));
        // The cast requires the host activity to be a MainActivity, whose image watcher is given
        // to the adapter; any other host throws ClassCastException here.
        adapter = new ConditionAndVideoAdapter(((MainActivity) mActivity).getImageWatcher(), entities, 2);
        adapter.bindToRecyclerView(mRvLive2Content);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        mSrlLive2.setOnRefreshLoadMoreListener(refreshListener);
        // With auto load-more off, the footer load starts only when the user pulls up past the
        // end, not when the list just reaches it.
        mSrlLive2.setEnableAutoLoadMore(false);
        mRvLive2Content.addOnScrollListener(new ConditionAndVideoScrollListener(ConditionAndVideoFragment.this));
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        registerEventBus();
        // Refreshes only when no response is held, or when CommonUtils reports the held response
        // time as over five minutes old; otherwise the items already shown are kept.
        if ((lastResponse == null) || CommonUtils.isOverFiveMinutes(lastResponse.getResponseTime())) {
            mSrlLive2.autoRefresh();
        }
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        mSrlLive2.closeHeaderOrFooter();
        // The empty view is inflated at most once, only when the adapter reports no items and no
        // empty view has been set. Taps on it go to ConditionEmptyViewClickListener.
        if (adapter.getItemCount() <= 0 && adapter.getEmptyViewCount() == 0) {
            adapter.setEmptyView(CommonUtils.inflateEmptyView(mContext, mRvLive2Content,new ConditionEmptyViewClickListener(ConditionAndVideoFragment.this)));
        }
    }

    /**
     * Example: after pages 1 to 3, a load-more sends pageNo 4 and a refresh sends 1. Because
     * pageNo starts at 1, a load-more before any refresh asks for page 2. The callback is set up
     * to parse Live2Entity results.
     */
    private void loadVideoPage() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // A refresh asks for page 1 again, a load-more for the next page.
        pageNo = loading ? 1 : pageNo + 1;
        params.put("targetUserNo", targetUserNo);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        ApiClient.getInstance().request(params, "030409", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new ConditionAndVideoSuccessCallback(ConditionAndVideoFragment.this)
                        .setContext(mActivity)
                        .setClass(Live2Entity.class, true));
    }

    /**
     * del carries the item's current like state, so a liked item sends true to remove its like and
     * an unliked one sends false. A new LoadingDialog is made for each call, and
     * ConditionLikeHandler is given the item and its position.
     */
    private void toggleLike(ConditionAndVideoEntity bean, int position) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("momentNo", bean.getMomentNo());
        params.put("del", bean.isAlreadyLike());
        params.put("ownerNo", bean.getUserNo());
        params.put("commentType", 1);
        ApiClient.getInstance().request(params, "010402", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new ConditionLikeHandler(ConditionAndVideoFragment.this,
                        bean, position).setContext(mActivity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ConditionDeleteHandler receives the position passed by the caller, together with this
     * fragment.
     */
    private void deleteMoment(String momentNo, int position) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("momentNo", momentNo);
        ApiClient.getInstance().request(params, "010405", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new ConditionDeleteHandler(ConditionAndVideoFragment.this, position).setContext(mActivity));
    }

    /**
     * ConditionSessionMapper runs on the shared thread of Schedulers.single(), and
     * SessionEventConsumer receives its result on the Android main thread. The returned Disposable
     * is dropped, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void processEntityAsync(ConditionAndVideoEntity entity) {
        Observable.just(entity)
                .map(new ConditionSessionMapper(ConditionAndVideoFragment.this))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SessionEventConsumer(ConditionAndVideoFragment.this));
    }

    //分配并计算item类型
    private List<ConditionAndVideoEntity> assignItemTypes(List<ConditionAndVideoEntity> entities) {
        List<ConditionAndVideoEntity> list = new ArrayList<>();
        // Types and ownership are set on each entity in place, and the list passed in is returned.
        // The checks run in order, so the first match wins: a non-empty image list gives 1,
        // otherwise a videoNo gives 4, otherwise a videoPath gives 3, otherwise 0. For example, an
        // entity with both images and a videoPath gets 1.
        for (ConditionAndVideoEntity entity : entities) {
            if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                // 表示是图片类型
                entity.setItemType(1);
            } else if (entity.getVideoNo() != null) {
                // 表示是视频圈视频
                entity.setItemType(4);
            } else if (entity.getVideoPath() != null) {
                // 表示是视频
                entity.setItemType(3);
            } else {
                // 表示是文字
                entity.setItemType(0);
            }
            // 是否属于自己的圈子， 非当前登录账号实体, 则属于别人的圈子
            entity.setCircleOwn(StringUtils.isEqual(entity.getUserNo(), CommonEntity.getInstance().getUserNo()));
        }
        return entities;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventConditionActionMessage(ConditionActionMessage msg) {
        // mSrlLive2 is null before binding and after unbind, and then the message is ignored. A
        // message whose ignoreClass equals this class's simple name is also skipped, so a sender
        // can leave this fragment out.
        if (mSrlLive2 != null) {
            if (ConditionAndVideoFragment.class.getSimpleName().equals(msg.getIgnoreClass())) return;
            switch (msg.getAction()) {
                case add:
                    // add reloads the whole feed instead of inserting the new moment.
                    mSrlLive2.autoRefresh();
                    break;
                case delete:
                case unLive:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Items without a momentNo are skipped. Only
                        // the first match is removed.
                        if (adapter.getItem(i).getMomentNo() != null
                                && adapter.getItem(i).getMomentNo().equals(msg.getFriendCircleBean().getMomentNo())) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    break;
                case comment:
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ConditionAndVideoEntity entity = adapter.getItem(i);
                        if (entity.getMomentNo() != null && entity.getMomentNo().equals(msg.getFriendCircleBean().getMomentNo())) {
                            // Copies the posted comment count into the first item with the same
                            // momentNo and redraws only that row.
                            entity.setCommentCount(msg.getFriendCircleBean().getCommentCount());
                            adapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case live:
                    // The Gson round trip turns the posted bean into a new
                    // ConditionAndVideoEntity, carrying over fields with matching JSON names, and
                    // inserts it at the top.
                    adapter.addData(0, new Gson().fromJson(new Gson().toJson(msg.getFriendCircleBean()), ConditionAndVideoEntity.class));
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoActionMessage(VideoActionMessage msg) {
        // Follows the same pattern as the moment handler but matches items by videoNo. Both live
        // and add reload the whole feed.
        if (ConditionAndVideoFragment.class.getSimpleName().equals(msg.getIgnoreClass())) return;
        switch (msg.getAction()) {
            case delete:
            case unLive:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // 文字和图片动态没有视频编号
                    if (adapter.getData().get(i).getVideoNo() != null
                            && adapter.getData().get(i).getVideoNo().equals(msg.getVideoItemEntity().getVideoNo())) {
                        adapter.remove(i);
                        break;
                    }
                }
                break;
            case comment:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ConditionAndVideoEntity entity = adapter.getData().get(i);
                    if (entity.getVideoNo() != null && entity.getVideoNo().equals(msg.getVideoItemEntity().getVideoNo())) {
                        entity.setCommentCount(msg.getVideoItemEntity().getCommentCount());
                        adapter.refreshNotifyItemChanged(i);
                        break;
                    }
                }
                break;
            case live:
            case add:
                mSrlLive2.autoRefresh();
                break;
        }
    }

    /**
     * Only non-null arguments are added to the request; del is always sent. For example, passing
     * null for commentNo and commentType sends only ownerNo, videoNo and del.
     * ConditionUnliveHandler handles the reply.
     */
    private void deleteVideoComment(String ownerNo, String videoNo, String commentNo, Integer commentType, boolean isDel) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        if (ownerNo != null) {
            params.put("ownerNo", ownerNo);
        }
        if (videoNo != null) {
            params.put("videoNo", videoNo);
        }
        if (commentNo != null) {
            params.put("commentNo", commentNo);
        }
        if (commentType != null) {
            params.put("commentType", commentType);
        }
        params.put("del", isDel);
        ApiClient.getInstance().request(params, "030405", CommonEntity.getInstance().getUser().getToken(), this)
                .subscribe(new ConditionUnliveHandler(ConditionAndVideoFragment.this));
    }

    // Accessors that the feed's listeners and callbacks call.
    public ConditionAndVideoAdapter getAdapter() { return adapter; }
    public Activity getHostActivity() { return mActivity; }
    public int getPageNo() { return pageNo; }
    public int getPageSize() { return pageSize; }
    public void setLoading(boolean loading) { this.loading = loading; }
    public void setEntities(List<ConditionAndVideoEntity> entities) { this.entities = entities; }
    /** The position of the item last tapped, which the unlike handler removes. */
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    /**
     * pageCount is written only through setPageCount and read here.
     */
    public static int getPageCount(ConditionAndVideoFragment f) { return f.pageCount; }
    public static ConditionAndVideoAdapter getAdapter(ConditionAndVideoFragment f) { return f.adapter; }
    /**
     * Each static call method forwards its arguments to the matching private method, so listener
     * classes can reach them.
     */
    public static void callLoadVideoPage(ConditionAndVideoFragment f) { f.loadVideoPage(); }
    public static List<ConditionAndVideoEntity> callAssignItemTypes(ConditionAndVideoFragment f, List<ConditionAndVideoEntity> entities) { return f.assignItemTypes(entities); }
    public static void callProcessEntityAsync(ConditionAndVideoFragment f, ConditionAndVideoEntity entity) { f.processEntityAsync(entity); }
    public static void callDeleteMoment(ConditionAndVideoFragment f, String momentNo, int position) { f.deleteMoment(momentNo, position); }
    public static void callToggleLike(ConditionAndVideoFragment f, ConditionAndVideoEntity bean, int position) { f.toggleLike(bean, position); }
    public static void callDeleteVideoComment(ConditionAndVideoFragment f, String ownerNo, String videoNo, String commentNo, Integer commentType, boolean isDel) {
        f.deleteVideoComment(ownerNo, videoNo, commentNo, commentType, isDel);
    }
}
