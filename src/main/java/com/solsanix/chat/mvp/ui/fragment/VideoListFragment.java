/*
 * Shows one paged, two-column grid of video items for a type fixed at creation (1, 2 or 3), seeded
 * from a per-type JSON cache in SharedPreferences and refreshed from the server. initLazyData
 * restores the cache, wires the adapter and the refresh, scroll and click listeners, then
 * auto-refreshes when needed. The refresh listener and result handler drive loadVideoItems and
 * write results back through the accessors at the bottom. EventBus messages keep rows in step with
 * likes, comments and deletions made elsewhere, and replace or append pages sent for this type.
 * Fields such as refreshing, needLocation and videoItems are state that outside handlers read and
 * set.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.bean.VideoListActionMessage;
import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.solsanix.chat.mvp.ui.adapter.VideoListAdapter;
import com.solsanix.chat.mvp.ui.live.adapter.FocusLiveAnchorAdapter;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.presenter.CheckLivePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.chat.listener2.LiveFollowHandler;
import app.chat.listener2.VideoGridSpacingDecoration;
import app.chat.listener2.VideoItemChildClickListener;
import app.chat.listener2.VideoListDataHandler;
import app.chat.listener2.VideoListItemDecoration;
import app.chat.listener2.VideoListRefreshListener;
import app.chat.listener2.VideoListScrollListener;
import app.chat.listener2.VideoRefreshListener;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.util2.SpUtil;
import app.view.LoadingView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends BaseFragment implements LoadingView {

    /**
     * Argument key read back in initLazyData; a missing value defaults to type 1.
     */
    public static final String VIDEO_TYPE_KEY = "video_type";

    @BindView(R.id.rv_video_list)
    public RecyclerView mRvVideoList;
    @BindView(R.id.srl_video_list)
    public SmartRefreshLayout mSrlVideoList;
    @BindView(R.id.tv_search_video)
    public TextView mTvSearchVideo;

    public List<VideoItemEntity> videoItems;
    public int videoType;
    /**
     * Set from outside through setRefreshing; true makes the next load start over rather than page
     * after the last item.
     */
    public boolean refreshing;
    /**
     * Sent as "size" in each list request.
     */
    public int pageSize = 10;
    /**
     * Time stored with the cached list; stays null when no usable cache was read, which forces an
     * auto refresh.
     */
    public Long cacheResponseTime;
    /**
     * Passed to the location helpers in loadVideoItems; set from outside through setNeedLocation.
     */
    public boolean needLocation = false;
    public View emptyView;
    public VideoListAdapter adapter;
    /**
     * These initializers run at construction, so the helpers receive the fragment before any view
     * exists.
     */
    public OnRefreshLoadMoreListener refreshListener = new VideoRefreshListener(this);
    public RecyclerView.ItemDecoration itemDecoration = new VideoGridSpacingDecoration(this);
    public RecyclerView.ItemDecoration scrollListener = new VideoListItemDecoration(this);
    public RecyclerView headerView;
    public FocusLiveAnchorAdapter liveAnchorAdapter;
    public CheckLivePresenter checkLivePresenter;
    public List<LiveBean> liveBeans;

    public static VideoListFragment newInstance(int videoType) {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        args.putInt(VIDEO_TYPE_KEY, videoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        // Registered only on first lazy load, so the subscriber methods below receive nothing
        // before then.
        registerEventBus();
        videoType = getArguments().getInt(VIDEO_TYPE_KEY, 1);
        // Types other than 1 to 3 get no cache and start from an empty list.
        String vsVideosPool = loadVideoCache(videoType);
        if (vsVideosPool != null) {
            // A cache that parses to null or holds no data list is ignored, leaving videoItems
            // null until the fallback below.
            BaseEntity<List<VideoItemEntity>> videoPoolEntity = CommonUtils.fromJsonToEntityListCopy(vsVideosPool, VideoItemEntity.class);
            if (videoPoolEntity != null && videoPoolEntity.getData() != null) {
                videoItems = videoPoolEntity.getData();
                cacheResponseTime = videoPoolEntity.getResponseTime();
            }
        }
        if (videoItems == null) videoItems = new ArrayList<>();
        // Two columns, so items fill the grid in rows of two.
        mRvVideoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new VideoListAdapter(videoItems, videoType);
        // The adapter is given the same list object as videoItems, whether cached or new.
        adapter.bindToRecyclerView(mRvVideoList);
        mSrlVideoList.setOnRefreshLoadMoreListener(refreshListener);
        // Loading more waits for the user's pull rather than starting when the list end comes into
        // view.
        mSrlVideoList.setEnableAutoLoadMore(false);
        mRvVideoList.addOnScrollListener(new VideoListScrollListener(this));
        mRvVideoList.addItemDecoration(itemDecoration);
        adapter.setOnItemChildClickListener(new VideoItemChildClickListener(this));
        // Type 1 always reloads; other types reload only without a still valid cache
        if (videoType == 1 || cacheResponseTime == null || CommonUtils.isOverFiveMinutes(cacheResponseTime)) {
            // Example: a type 2 page whose cache time passes the five-minute check shows its
            // cached items with no request, while a type 1 page requests even with a fresh cache.
            mSrlVideoList.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoActionSuccess(VideoActionMessage videoActionMessage) {
        // Messages tagged with this class's simple name are skipped, so a list page does not react
        // to its own message.
        if (VideoListFragment.class.getSimpleName().equals(videoActionMessage.getIgnoreClass())) return;
        switch (videoActionMessage.getAction()) {
            case add:
                mSrlVideoList.autoRefresh();
                break;
            case live:
            case comment:
            case unLive:
                // Linear scan by video number; only the first matching row is updated and redrawn,
                // and a number not in the list changes nothing.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    VideoItemEntity item = adapter.getData().get(i);
                    if (item.getVideoNo().equals(videoActionMessage.getVideoItemEntity().getVideoNo())) {
                        item.setCommentCount(videoActionMessage.getVideoItemEntity().getCommentCount());
                        item.setLikeCount(videoActionMessage.getVideoItemEntity().getLikeCount());
                        item.setAlreadyLike(videoActionMessage.getVideoItemEntity().isAlreadyLike());
                        adapter.refreshNotifyItemChanged(i);
                        break;
                    }
                }
                break;
            case delete:
                // Removes only the first row with that video number; a number not in the list
                // leaves it unchanged.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    VideoItemEntity item = adapter.getData().get(i);
                    if (item.getVideoNo().equals(videoActionMessage.getVideoItemEntity().getVideoNo())) {
                        adapter.remove(i);
                        break;
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoListAction(VideoListActionMessage videoListActionMessage) {
        // Each message targets one type, so the other list pages ignore it.
        if (videoType != videoListActionMessage.getVideoType()) return;
        if (videoListActionMessage.isRefresh()) {
            // Replacing videoItems keeps the paging cursor in loadVideoItems pointed at the new
            // list's last item.
            videoItems = videoListActionMessage.getVideoItemEntities();
            adapter.setNewData(videoItems);
        } else {
            adapter.addData(videoListActionMessage.getVideoItemEntities());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflated once and reused; its retry action is a VideoListRefreshListener on this fragment.
     */
    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvVideoList, new VideoListRefreshListener(this));
        }
        return emptyView;
    }

    /**
     * Keys must match those in saveVideoCache for a stored list to be found; other types return
     * null.
     */
    private String loadVideoCache(int videoType) {
        switch (videoType) {
            case 1:
                return SpUtil.getString(mContext, "sp_video_focus", null);
            case 2:
                return SpUtil.getString(mContext, "sp_video_recommend", null);
            case 3:
                return SpUtil.getString(mContext, "sp_video_nearby", null);
            default:
                return null;
        }
    }

    /**
     * Types other than 1 to 3 are not stored.
     */
    private void saveVideoCache(int videoType, String vsVideosPool) {
        switch (videoType) {
            case 1:
                SpUtil.putString(mContext, "sp_video_focus", vsVideosPool);
                break;
            case 2:
                SpUtil.putString(mContext, "sp_video_recommend", vsVideosPool);
                break;
            case 3:
                SpUtil.putString(mContext, "sp_video_nearby", vsVideosPool);
                break;
        }
    }

    private void addHeaderView() {
        // The list's parent is passed only for layout parameters; the view is not attached there
        // but given to the adapter as its header.
        headerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.v_recycleview, (ViewGroup) mRvVideoList.getParent(), false);
        adapter.setHeaderView(headerView);
    }
    private void requestFollowList() {
        Map<String, Object> paramsMap = ApiClient.getInstance().createRequestMap();
        // Asks for up to 1000 entries on page 1 with no loading view, and the handler is set to
        // ignore errors.
        paramsMap.put("pageSize", 1000);
        paramsMap.put("pageNo", 1);
        ApiClient.getInstance().request(paramsMap, "010217", (LoadingView) null)
                .compose(bindToLifecycle())
                .subscribe(new LiveFollowHandler(this)
                        .setIgnoreError(true)
                        .setClass(String.class, false));
    }

    private void loadVideoItems() {
        Map<String, Object> paramsMap = ApiClient.getInstance().createRequestMap();
        // Example: on a load-more with ten items shown, the number of the item at index 9 goes out
        // as lastVideoNo; a refresh or an empty list sends no cursor.
        if (!refreshing && videoItems != null && videoItems.size() > 0) {
            paramsMap.put("lastVideoNo", videoItems.get(videoItems.size() - 1).getVideoNo());
        }
        // If the location parameters cannot be added, asks for location, stops the header or
        // footer animation and sends nothing.
        if (!CommonUtils.putLocationParams(paramsMap, needLocation)) {
            getLocation(needLocation);
            mSrlVideoList.closeHeaderOrFooter();
            // The empty view is set only on a refresh and only if none is shown yet.
            if (refreshing && adapter.getEmptyViewCount() == 0) {
                adapter.setEmptyView(getEmptyView());
            }
            return;
        }
        paramsMap.put("size", pageSize);
        // Coordinates come from the shared location entity, read only after the check above
        // passed.
        paramsMap.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        paramsMap.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        paramsMap.put("type", videoType);
        // This fragment is the request's LoadingView, whose closeLoad ends the header or footer
        // animation; bindToLifecycle ties the subscription to the fragment.
        ApiClient.getInstance().request(paramsMap, "030401", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new VideoListDataHandler(this)
                        .setContext(mActivity)
                        .setClass(VideoItemEntity.class, true));
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        mSrlVideoList.closeHeaderOrFooter();
    }

    @OnClick(R.id.tv_search_video)
    public void onViewClicked() {
        // Animates the search field into the next screen as a shared element named "tn_search".
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,mTvSearchVideo,"tn_search");
        Intent intent = new Intent(mContext, SearchAllActivity.class);
        Bundle bundle = optionsCompat.toBundle();
        startActivity(intent,bundle);
    }

    public void watchLive(LiveBean liveBean, String userID, int position){
        // The presenter is created on first use and reused afterwards.
        if(checkLivePresenter==null){
            checkLivePresenter = new CheckLivePresenter(mContext);
        }
        checkLivePresenter.watchLive(liveBean,userID,position);
    }

    // Accessors that the list's listeners and callbacks call.
    public VideoListAdapter getAdapter() { return adapter; }
    public List<VideoItemEntity> getVideoItems() { return videoItems; }
    public void setVideoItems(List<VideoItemEntity> items) { videoItems = items; }
    public int getVideoType() { return videoType; }
    public int getPageSize() { return pageSize; }
    public RecyclerView getHeaderView() { return headerView; }
    public FocusLiveAnchorAdapter getLiveAnchorAdapter() { return liveAnchorAdapter; }
    public void setLiveAnchorAdapter(FocusLiveAnchorAdapter liveAnchorAdapter) { this.liveAnchorAdapter = liveAnchorAdapter; }
    public Context getLayoutContext() { return mContext; }
    public View accessEmptyView() { return getEmptyView(); }
    public void invokeAddHeaderView() { addHeaderView(); }
    public void invokeSaveVideoCache(int videoType, String json) { saveVideoCache(videoType, json); }
    public static VideoListAdapter getAdapter(VideoListFragment f) { return f.adapter; }
    public static int getVideoType(VideoListFragment f) { return f.videoType; }
    public static void setRefreshing(VideoListFragment f, boolean refreshing) { f.refreshing = refreshing; }
    public static void setNeedLocation(VideoListFragment f, boolean needLocation) { f.needLocation = needLocation; }
    /**
     * Static entry points let outside handlers start a page load or a follow-list request, both
     * private here.
     */
    public static void invokeLoadVideoItems(VideoListFragment f) { f.loadVideoItems(); }
    public static void invokeRequestFollowList(VideoListFragment f) { f.requestFollowList(); }
    /**
     * The play, pause and resume getters all return the same host activity, and the context
     * getters below all return the same mContext.
     */
    public static Activity getHostActivityForPlay(VideoListFragment f) { return f.mActivity; }
    public static Activity getHostActivityForPause(VideoListFragment f) { return f.mActivity; }
    public static Activity getHostActivityForResume(VideoListFragment f) { return f.mActivity; }
    public static Context getContextForTop(VideoListFragment f) { return f.mContext; }
    public static Context getContextForBottom(VideoListFragment f) { return f.mContext; }
    public static Context getContextForRight(VideoListFragment f) { return f.mContext; }
    public static Context getContextForFirstRight(VideoListFragment f) { return f.mContext; }
    public static Context getContextForEvenLeft(VideoListFragment f) { return f.mContext; }
    public static Context getContextForEvenRight(VideoListFragment f) { return f.mContext; }
    public static Context getContextForOddLeft(VideoListFragment f) { return f.mContext; }
    public static Context getContextForOddRight(VideoListFragment f) { return f.mContext; }
}
