/*
 * Shows a three-column grid of videos that are paged in from the server and kept in step with
 * video events arriving on the EventBus. The fragment is built with a video type and a key number
 * in its arguments. initData wires the adapter, refresh/load-more listener, scroll listener, item
 * decoration and item click listener, and initLazyData registers for events and starts the first
 * refresh. Requests for background-music, topic or nearby videos go out through the static trigger
 * methods. The list is replaced or extended when a VideoListActionMessage with the same type and
 * key arrives, and pageNo and the refreshing flag are shared between these paths.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.bean.VideoListActionMessage;
import com.solsanix.chat.mvp.ui.adapter.FriendVideoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.view.LoadingView;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.chat.listener2.VideoListRefreshListener2;
import app.chat.listener2.VideoListScrollListener2;
import app.chat.listener2.VideoListItemClickListener;
import app.chat.listener2.VideoListItemDecoration2;
import app.chat.listener2.HomeVideoListSuccessCallback;
import app.chat.listener2.HomeVideoRefreshClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述  首页视频FragmentGrid
 */
public class HomeVideoListFragment extends BaseFragment implements LoadingView {
    /**
     * Argument keys that newInstance writes and initData reads back.
     */
    public static final String VIDEO_TYPE_KEY = "key_video_type";
    public static final String NO_KEY = "key_no";

    @BindView(R.id.rv_friend_video_list)   public RecyclerView mRvFriendVideoList;
    @BindView(R.id.srl_friend_video_list)  public SmartRefreshLayout mSrlFriendVideoList;

    /**
     * Sent as "pageSize" by the background-music and topic requests and as "size" by the nearby
     * request.
     */
    public int pageSize = 15;
    /**
     * The page last requested: the bgm and topic requests set it to 1 on refresh and increment it
     * otherwise, so a load-more after page 1 asks for page 2.
     */
    public int pageNo = 1;
    /**
     * Only read in this class; it decides whether a request restarts at page 1 and whether the
     * nearby request sends a lastVideoNo cursor.
     */
    public boolean refreshing = false;
    /**
     * Passed unchanged to putLocationParams and getLocation; nothing in this class changes it.
     */
    public boolean locationRequested = false;

    public int videoType;
    public String keyNo;

    /**
     * The list the adapter was built with; a refresh message or setVideoList replaces it, and
     * requestNearbyVideos reads its last item as the paging cursor.
     */
    public List<VideoItemEntity> videoList;
    public FriendVideoListAdapter videoAdapter;

    public View emptyView;

    public OnRefreshLoadMoreListener refreshListener = new VideoListRefreshListener2(this);

    public RecyclerView.ItemDecoration itemDecoration = new VideoListItemDecoration2(this);

    public static HomeVideoListFragment newInstance(int videoType, String keyNo){
        Bundle args = new Bundle();
        args.putInt(HomeVideoListFragment.VIDEO_TYPE_KEY,videoType);
        args.putString(HomeVideoListFragment.NO_KEY,keyNo);
        HomeVideoListFragment fragment = new HomeVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void initData(Bundle instanceState) {
        // Type 4 and an empty key are the defaults when the arguments lack these entries.
        videoType = getArguments().getInt(HomeVideoListFragment.VIDEO_TYPE_KEY, 4);
        keyNo = getArguments().getString(HomeVideoListFragment.NO_KEY, "");

        videoList = new ArrayList<VideoItemEntity>();
        mRvFriendVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new FriendVideoListAdapter(videoList);
        videoAdapter.bindToRecyclerView(mRvFriendVideoList);
        mSrlFriendVideoList.setOnRefreshLoadMoreListener(refreshListener);
        mRvFriendVideoList.addOnScrollListener(new VideoListScrollListener2(this));
        mRvFriendVideoList.addItemDecoration(itemDecoration);
        videoAdapter.setOnItemClickListener(new VideoListItemClickListener(this));
    }

    @Override public void initLazyData() {
        super.initLazyData();
        // Registration happens before autoRefresh, so the subscriber methods are already active
        // when the first load starts.
        registerEventBus();
        mSrlFriendVideoList.autoRefresh();
    }

    @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_video_list, container, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoActionSuccess(VideoActionMessage handleActionEntity) {
        // A message whose ignoreClass equals this class's simple name is skipped entirely.
        if (!HomeVideoListFragment.class.getSimpleName().equals(handleActionEntity.getIgnoreClass())) {
            switch (handleActionEntity.getAction()) {
                case add:
                    mSrlFriendVideoList.autoRefresh();
                    // falls through: the matching item is updated as well
                case comment:
                case live:
                case unLive:
                    // A linear scan by videoNo updates only the first match, copying its comment
                    // count, like count and like state, then redraws only that position; if
                    // nothing matches, the list is unchanged.
                    for (int i = 0; i < videoAdapter.getData().size(); i++) {
                        VideoItemEntity videoEntity = videoAdapter.getData().get(i);
                        if (videoEntity.getVideoNo().equals(handleActionEntity.getVideoItemEntity().getVideoNo())) {
                            videoEntity.setCommentCount(handleActionEntity.getVideoItemEntity().getCommentCount());
                            videoEntity.setLikeCount(handleActionEntity.getVideoItemEntity().getLikeCount());
                            videoEntity.setAlreadyLike(handleActionEntity.getVideoItemEntity().isAlreadyLike());
                            videoAdapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case delete:
                    // Removes only the first item with the same videoNo; when none matches,
                    // nothing changes.
                    for (int i = 0; i < videoAdapter.getData().size(); i++) {
                        VideoItemEntity videoEntity = videoAdapter.getData().get(i);
                        if (videoEntity.getVideoNo().equals(handleActionEntity.getVideoItemEntity().getVideoNo())) {
                            videoAdapter.remove(i);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoListAction(VideoListActionMessage videoListActionMessage) {
        // Only a message with exactly this fragment's type and key is applied, so sibling grids of
        // other types or keys ignore it.
        if (videoType == videoListActionMessage.getVideoType() && StringUtils.isEqual(videoListActionMessage.getKeyNo(), keyNo)) {
            // A refresh replaces both the adapter data and videoList and resets pageNo to 1, so
            // the next nearby request takes its cursor from the new list.
            if (videoListActionMessage.isRefresh()) {
                pageNo = 1;
                videoList = videoListActionMessage.getVideoItemEntities();
                videoAdapter.setNewData(videoList);
            } else {
                videoAdapter.addData(videoListActionMessage.getVideoItemEntities());
                // A message page number of 0 leaves pageNo as the request method set it; any other
                // value overrides it, e.g. a message with page 3 sets pageNo to 3.
                if(videoListActionMessage.getPageNo() != 0) {
                    pageNo = videoListActionMessage.getPageNo();
                }
            }
        }
    }

    @Override public void startLoad() {

    }

    @Override public void closeLoad() {
        // Stops the header or footer animation, then shows the empty view only when the adapter
        // has no items and no empty view has been set yet.
        mSrlFriendVideoList.closeHeaderOrFooter();
        if(videoAdapter.getItemCount() <= 0 && videoAdapter.getEmptyViewCount() == 0) {
            videoAdapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * Inflated once and reused; its refresh click listener holds this fragment.
     */
    private View createEmptyView() {
        if(emptyView == null) {
            emptyView = CommonUtils.inflateEmptyView(mContext, mRvFriendVideoList, new HomeVideoRefreshClickListener(this));
        }
        return emptyView;
    }

    private void requestBgmVideos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // pageNo changes before the request is sent, e.g. a load-more after page 3 sends pageNo 4,
        // and a refresh sends 1.
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("bgmNo", keyNo);
        // Type 11 sorts by "timeAsc" and every other type by "countDesc".
        if(videoType == 11) {
            params.put("sort", "timeAsc");
        } else {
            params.put("sort", "countDesc");
        }

        // bindToLifecycle ties the subscription to the fragment's lifecycle, and the response goes
        // to a HomeVideoListSuccessCallback given the activity and the VideoItemEntity class.
        ApiClient.getInstance().request(params, "030104", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new HomeVideoListSuccessCallback(HomeVideoListFragment.this).setContext(mActivity).setClass(VideoItemEntity.class, true));
    }

    private void requestTopicVideos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Same paging and sort rules as the background-music request, but keyed by topicNo.
        params.put("topicNo", keyNo);
        if(videoType == 11) {
            params.put("sort", "timeAsc");
        } else {
            params.put("sort", "countDesc");
        }

        ApiClient.getInstance().request(params, "030202", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new HomeVideoListSuccessCallback(HomeVideoListFragment.this).setContext(mActivity).setClass(VideoItemEntity.class, true));
    }

    private void requestNearbyVideos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // Nearby paging uses the last shown videoNo as a cursor instead of pageNo; the cursor is
        // left out on refresh or when the list is empty, so the server starts from the beginning.
        if(!refreshing && videoList != null && videoList.size() > 0) {
            params.put("lastVideoNo", videoList.get(videoList.size()-1).getVideoNo());
        }

        // When location parameters can't be added, the method asks for the location, closes the
        // refresh indicator, ensures an empty view and returns without sending a request.
        if (!CommonUtils.putLocationParams(params, locationRequested)) {
            getLocation(locationRequested);
            mSrlFriendVideoList.closeHeaderOrFooter();
            if(videoAdapter.getEmptyViewCount() == 0) {
                videoAdapter.setEmptyView(createEmptyView());
            }
            return;
        }
        params.put("size", pageSize);
        params.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        params.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        // The type is sent as a string, and the longitude and latitude come from the shared
        // location entity.
        params.put("type", videoType + "");
        params.put("targetUserNo", keyNo);
        ApiClient.getInstance().request(params, "030401", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new HomeVideoListSuccessCallback(HomeVideoListFragment.this).setContext(mActivity).setClass(VideoItemEntity.class, true));
    }

    // Accessors that the grid's listeners and callbacks call.
    public boolean isRefreshing() { return refreshing; }
    public FriendVideoListAdapter getVideoAdapter() { return videoAdapter; }
    public void setVideoList(List<VideoItemEntity> videoList) { this.videoList = videoList; }
    public int getPageSize() { return pageSize; }
    /**
     * These static triggers let the listener and callback classes in another package start the
     * private request methods.
     */
    public static void triggerBgmLoad(HomeVideoListFragment f) { f.requestBgmVideos(); }
    public static void triggerTopicLoad(HomeVideoListFragment f) { f.requestTopicVideos(); }
    public static void triggerNearbyLoad(HomeVideoListFragment f) { f.requestNearbyVideos(); }
}
