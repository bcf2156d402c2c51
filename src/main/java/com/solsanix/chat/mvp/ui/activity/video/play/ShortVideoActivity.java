/*
 * A full-screen vertical pager of short videos that shares one VideoView among all pages. initData
 * reads a ShortVideoParamEntity from the launching intent, builds the pager over its video list,
 * sets up the player and controller, and moves to the requested index. If the parameters carried
 * comments, it also opens a comment dialog for the first video. playAt moves the single player
 * into the container of the page being played. The loaders fetch videos by bgm number, topic
 * number, location or search key and pass the results to external callback objects. Those
 * listeners reach this activity's state through the static accessors at the end, sharing fields
 * such as refreshing, pageNo, scrollId and loadMode.
 */
package com.solsanix.chat.mvp.ui.activity.video.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.dueeeke.videoplayer.player.VideoView;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.entity.VideoEntity;
import com.solsanix.chat.entity.VideoInfoSaveEntity;
import com.solsanix.chat.mvp.ui.adapter.TiktokPlayAdapter;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import app.video.play.listeners.LikeSuccessCallback;
import app.video.play.listeners.MomentListCallback;
import app.video.play.listeners.PageChangeListener;
import app.video.play.listeners.RefreshListener;
import app.video.play.listeners.RenderViewFactoryImpl;
import app.video.play.listeners.ScrollToFirstRunnable;
import app.video.play.listeners.VideoListCallback2;
import app.video.play.listeners.ShortVideoLoadListener;
import app.chat.base.video.play.cache.preload.manager.VideoCacheManager;
import app.video.play.listeners.VideoChildClickListener;
import app.video.play.listeners.VideoListCallback;
import app.video.play.listeners.VideoPageCallback;
import app.chat.core.util.ListUtils;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.view.LoadingView;

import com.dueeeke.videoplayer.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoActivity extends BaseActivity implements LoadingView {

    /**
     * Intent extra key under which start stores the ShortVideoParamEntity and initData reads it
     * back.
     */
    public static final String EXTRA_KEY_DATA = "key_data";

    // 视频列表
    public List<VideoItemEntity> videoItems = new ArrayList<>();

    public SmartRefreshLayout refreshLayout;

    public ViewPager2 viewPager;

    public TiktokPlayAdapter adapter;

    public RecyclerView recyclerView;

    public VideoView videoView;

    public TikTokController controller;

    public VideoCacheManager presenter;

    public ShortVideoParamEntity paramEntity;

    public int videoType;//视频展示方式 11:按发布时间排序

    /**
     * Adapter position of the page that now holds the player. Only playAt sets it, after starting
     * playback.
     */
    public int currentPosition;

    /**
     * Comment list passed in by the launcher. A non-null list makes initData open a comment dialog
     * for the first video.
     */
    public ArrayList<VideoCommentItemEntity> commentList;


    // 刷新，加载相关
    public boolean refreshing = false;
    // 加载更多模式，不支持加载更多时为2
    public int loadMode = 0;
    //分页信息
    public int pageNo = 1;
    /**
     * The bgm and topic loaders send this as pageSize; the nearby and key loaders send it as size.
     */
    public int pageSize = 15;
    public int pageLimit = 2;


    // 模糊搜索的key
    public String search = null;

    // 视频信息的缓存
    public Map<String, VideoInfoSaveEntity> entityCache = new HashMap<>();

    // 评论
    public String referCommentNo = null;
    public String referInnerCommentNo = null;

    public String keyNo = null;

    public ShareAction shareAction;
    /**
     * Index of the item whose counters the refresh methods and onShareSuccess update. The
     * listeners set it through setListPosition.
     */
    public int listPosition;

    //列表子控件的点击事件
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new VideoChildClickListener(this);

    /**
     * Cursor for the key search. It is sent only when not refreshing, so a refresh starts the
     * search over. Listeners write the next value back through setScrollId.
     */
    public String scrollId = null;
    // 进度
    public LoadingDialog mLoadingDialog = null;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_short_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonUtils.setStatusBarTransparent(this);
        Intent intent = getIntent();
        // 初始化presenter
        presenter = VideoCacheManager.getInstance(this);

        // initData requires this extra to be present, because getIndex, getType and the other
        // getters are called on it without a null check.
        paramEntity = intent.getParcelableExtra(EXTRA_KEY_DATA);
        int startPosition = paramEntity.getIndex();
        videoType = paramEntity.getType();

        // 设置搜索词
        search = paramEntity.getSearch();
        videoItems = paramEntity.getVideoItemEntities();
        commentList = paramEntity.getCommentItemEntityArrayList();

        referCommentNo = paramEntity.getReferCommentNo();
        referInnerCommentNo = paramEntity.getReferInnerCommentN();

        this.keyNo = paramEntity.getKeyNo();

        // 初始化列表
        initViews();

        // 初始化视频播放控件
        initVideoView();

        // 开始播放。不在第一个位置时，直接切换到该位置
        if (startPosition == 0) {
            // 等刷新完列表，再处理第一个。
            viewPager.post(new ScrollToFirstRunnable(this));
        } else {
            // Passing false jumps straight to the page without a smooth scroll through the pages
            // in between.
            viewPager.setCurrentItem(startPosition, false);
        }

        // Runs only when the launcher passed comments. It reuses the cached VideoInfoSaveEntity
        // for the first video's number or creates a new one, stores the video and the comment list
        // on it, then shows the dialog tagged with that video number. The first video is used
        // whatever startPosition is.
        if (commentList != null) {
            VideoInfoSaveEntity savedEntity = entityCache.get(videoItems.get(0).getVideoNo());
            if (savedEntity == null) {
                savedEntity = new VideoInfoSaveEntity();
            }
            savedEntity.setVideoItemEntity(videoItems.get(0));
            commentList = (ArrayList<VideoCommentItemEntity>) ListUtils.copy(commentList);
            savedEntity.setCommentItemEntityList(commentList);
            CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(commentList, videoItems.get(0), referCommentNo, referInnerCommentNo);
            // commentCallback is a field initialised when the activity is constructed, so it is
            // already set at this point.
            dialogFragment.setOnCallBackCommentListener(commentCallback);
            dialogFragment.show(getSupportFragmentManager(), videoItems.get(0).getVideoNo());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share counts as completed only for request code 23 with result -1 (the value of
        // Activity.RESULT_OK). It then closes the pending share action and adds one to the current
        // item's share count.
        if (requestCode == 23) {
            if (-1 == resultCode) {
                if (shareAction != null) {
                    shareAction.close();
                    this.onShareSuccess(1);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 播放器未处理返回键时才关闭页面
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released first, then the cache manager. The null checks cover a destroy
        // that happens before initData has created them.
        if (videoView != null) {
            videoView.release();
        }

        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pause and resume mirror the activity lifecycle onto the single shared player.
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * 初始化视频播放器
     */
    private void initVideoView() {
        // One player serves the whole pager. playAt moves it between pages instead of creating a
        // new player for each page.
        videoView = new VideoView<>(this);
        videoView.setLooping(true);
        videoView.setRenderViewFactory(RenderViewFactoryImpl.create());
        // The controller is created once and attached to the player. playAt later adds each page's
        // overlay to it as a component.
        controller = new TikTokController(this);
        videoView.setVideoController(controller);
    }

    /**
     * 初始化列表
     */
    private void initViews() {

        refreshLayout =  findViewById(R.id.srl_play_video);

        viewPager =  findViewById(R.id.vp2);
        // Keeps four pages on each side attached. Those pages stay children of the inner
        // RecyclerView that playAt searches.
        viewPager.setOffscreenPageLimit(4);
        adapter = new TiktokPlayAdapter(videoItems);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));


        // 设置子控件的点击事件
        adapter.setOnItemChildClickListener(itemChildClickListener);

        // The first child of ViewPager2 is its internal RecyclerView. Binding the adapter to it
        // lets getViewByPosition find item views, and playAt scans its children.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
        adapter.bindToRecyclerView(recyclerView);

        //设置刷新
        if (paramEntity.isRefreshAble()) {
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            refreshLayout.setEnableRefresh(true);
        } else {
            //关闭刷新
            refreshLayout.setEnableRefresh(false);
        }
        // The load-more gesture of the refresh layout is turned off in every case. Whether further
        // pages are fetched depends on loadMode, which the listeners read.
        refreshLayout.setEnableLoadMore(false);
        if (!paramEntity.isLoadMore()) {//关闭加载更多
            loadMode = 2;
        }


    }
    @Override
    public void startLoad() {
        // Created on first use and reused by later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        mLoadingDialog.closeLoad();
    }


    /**
     * 加载bgm下的视频
     */
    private void loadBgmVideos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // A refresh resets the page to 1. Otherwise the page number advances before the request,
        // so after the first load pageNo 1 becomes 2. pageNo therefore holds the page most
        // recently requested.
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }

        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (paramEntity.getKeyNo() != null) {
            params.put("bgmNo", paramEntity.getKeyNo());
        }
        // videoType 11 sorts by time ascending; every other type sorts by count descending.
        if (this.videoType == 11) {
            params.put("sort", "timeAsc");
        } else {
            params.put("sort", "countDesc");
        }
        // The request is bound to the activity lifecycle. Results go to VideoPageCallback with
        // VideoItemEntity as the item class.
        ApiClient.getInstance().request(params, "030104", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new VideoPageCallback(this)
                        .setContext(mActivity)
                        .setClass(VideoItemEntity.class, true));

    }

    /**
     * 加载话题下的视频
     */
    private void loadTopicVideos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (paramEntity.getKeyNo() != null) {
            params.put("topicNo", paramEntity.getKeyNo());
        }
        // The same sort rule as the bgm loader. Results go to VideoListCallback instead.
        if (this.videoType == 11) {
            params.put("sort", "timeAsc");
        } else {
            params.put("sort", "countDesc");
        }

        ApiClient.getInstance().request(params, "030202", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new VideoListCallback(this)
                        .setContext(mActivity)
                        .setClass(VideoItemEntity.class, true));

    }


    /**
     * 加载附近的视频
     */
    private void loadNearbyVideos() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();

        // Nearby paging uses the last loaded video's number as a cursor instead of a page number.
        // The cursor is left out on a refresh or when the list is empty.
        if (!refreshing && videoItems != null && videoItems.size() > 0) {
            params.put("lastVideoNo", videoItems.get(videoItems.size() - 1).getVideoNo());
        }

        // When putLocation fails, a new location fix is requested, the refresh header or footer is
        // closed so its spinner stops, and no request is sent.
        if (!CommonUtils.putLocation(params)) {
            getLocation(true); // 手动再定位一下
            refreshLayout.closeHeaderOrFooter();
            return;
        }

        params.put("size", pageSize);
        params.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
        params.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
        // videoType is sent as the type parameter.
        params.put("type", videoType);

        if (paramEntity.getKeyNo() != null) {
            params.put("targetUserNo", paramEntity.getKeyNo());
        }

        // A ShortVideoLoadListener is passed here as the loading view, where the bgm and topic
        // loaders pass the activity.
        ApiClient.getInstance().request(params, "030401", CommonEntity.getInstance().getUser().getToken(), new ShortVideoLoadListener(this))
                .compose(bindToLifecycle())
                .subscribe(new MomentListCallback(this).setContext(mActivity)
                        .setClass(VideoItemEntity.class, true));
    }


    /**
     * 播放指定位置的视频。
     */
    private void playAt(int position) {

        // Only children that are currently attached are searched. A position outside the offscreen
        // window finds no holder, so nothing plays. Each child's tag is cast to its
        // TiktokViewHolder.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            TiktokPlayAdapter.TiktokViewHolder holder = (TiktokPlayAdapter.TiktokViewHolder) childAt.getTag();

            if (holder.getLayoutPosition() != position) {
                continue;
            }

            // 结束上一个视频
            videoView.release();

            // A view can have only one parent, so the player is detached from the previous page's
            // container before it is added to this one.
            CommonUtils.removeFromParent(videoView);


            VideoItemEntity entity = videoItems.get(position);

            // The URL comes from the cache manager rather than the raw video path.
            String url = presenter.getPlayUrl(entity.getVideoPath());
            L.d("startPlay: " + "position: " + position + "  url: " + url);
            videoView.setUrl(url);
            controller.addControlComponent(holder.tikTokView, true);


            // Index 0 places the player beneath the page's other children, so the page's overlay
            // stays on top.
            holder.container.addView(videoView, 0);
            holder.tikTokView.getDyProgressBar().start();
            // 开始播放
            videoView.start();
            // Recorded only after start. The break ends the search once the matching page has been
            // found.
            this.currentPosition = position;
            break;
        }

    }


    /**
     * Entry point for other screens: it packs the parameters under EXTRA_KEY_DATA and launches
     * this activity.
     */
    public static void start(Context context, ShortVideoParamEntity paramEntity) {
        Intent intent = new Intent(context, ShortVideoActivity.class);
        intent.putExtra(EXTRA_KEY_DATA, paramEntity);
        context.startActivity(intent);
    }

    public interface CommentCallback {
        void onComments(List<VideoCommentItemEntity> content, Map<String, List<VideoCommentItemEntity>> commentMap, VideoItemEntity videoItemEntity);
    }

    /**
     * Only non-null identifiers go into the request, and del is always sent. The activity is
     * passed as the loading view only during a refresh; otherwise null is passed.
     */
    private void deleteCommentRequest(String ownerNo, String videoNo, String commentNo, Integer commentType, boolean del) {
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

        params.put("del", del);
        String token = CommonEntity.getInstance().getUser().getToken();
        ApiClient.getInstance().request(params, "030405", token, refreshing ? this : null)
                .compose(bindToLifecycle())
                .subscribe(new LikeSuccessCallback(this));
    }

    //评论回调监听
    public CommentCallback commentCallback = new app.video.play.listeners.CommentCallback(this);

    private void refreshCommentCount(VideoItemEntity videoItemEntity) {
        // Looks up the comment counter of item listPosition. When that item's view is not bound
        // the lookup gives null, and nothing changes.
        TextView textView = (TextView) adapter.getViewByPosition(listPosition, R.id.tv_video_comment);
        if (textView != null) {
            // Appending "" turns the count into text. An int passed directly to setText would be
            // treated as a resource id.
            textView.setText(videoItemEntity.getCommentCount() + "");
        }
    }

    // 刷新列表的转发状态
    private void refreshForwardCount(VideoItemEntity videoItemEntity) {
        TextView textView = (TextView) adapter.getViewByPosition(listPosition, R.id.tv_video_forward);
        if (textView != null) {
            textView.setText(videoItemEntity.getShareCount() + "");
        }
    }

    // 刷新列表点赞状态
    private void refreshLikeState(VideoItemEntity videoItemEntity) {
        TextView textView = (TextView) adapter.getViewByPosition(listPosition, R.id.tv_video_like);
        if (textView != null) {
            // The selected state shows whether the video is already liked, and the text shows the
            // like count.
            textView.setSelected(videoItemEntity.isAlreadyLike());
            textView.setText(videoItemEntity.getLikeCount() + "");

        }

    }

    private void loadVideosByKey(String key) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        if (!refreshing && scrollId != null) {
            params.put("scrollId", scrollId);
        }
        // 搜索词
        params.put("key", key);
        params.put("size", pageSize);

        // As in deleteCommentRequest, the activity serves as the loading view only during a
        // refresh. Results are parsed as VideoEntity items by VideoListCallback2, which also
        // receives the key.
        ApiClient.getInstance().request(params, "030301", CommonEntity.getInstance().getUser().getToken(), refreshing ? this : null)
                .compose(bindToLifecycle())
                .subscribe(new VideoListCallback2(this, key)
                        .setContext(mActivity)
                        .setClass(VideoEntity.class, false));

    }

    /**
     * 刷新分享数量
     *
     * @param shareCount
     */
    private void onShareSuccess(int shareCount) {
        // Adds shareCount to the item at listPosition in the adapter's data, then redraws its
        // forward counter. For example, a count of 12 becomes 13 when onActivityResult passes 1.
        VideoItemEntity videoItemEntity = (VideoItemEntity) adapter.getData().get(listPosition);
        if (videoItemEntity != null) {
            //转发数量更新
            videoItemEntity.setShareCount(videoItemEntity.getShareCount() + shareCount);
            refreshForwardCount(videoItemEntity);

        }
    }

    // Static accessors that the page's listeners and callbacks call.
    public static TiktokPlayAdapter getAdapter(ShortVideoActivity a) { return a.adapter; }
    public static ViewPager2 getViewPager(ShortVideoActivity a) { return a.viewPager; }
    public static SmartRefreshLayout getRefreshLayout(ShortVideoActivity a) { return a.refreshLayout; }
    public static VideoCacheManager getPresenter(ShortVideoActivity a) { return a.presenter; }
    public static ShortVideoParamEntity getParamEntity(ShortVideoActivity a) { return a.paramEntity; }
    public static List<VideoItemEntity> getVideoItems(ShortVideoActivity a) { return a.videoItems; }
    public static void setVideoItems(ShortVideoActivity a, List<VideoItemEntity> items) { a.videoItems = items; }
    public static ArrayList<VideoCommentItemEntity> getCommentList(ShortVideoActivity a) { return a.commentList; }
    public static Map<String, VideoInfoSaveEntity> getEntityCache(ShortVideoActivity a) { return a.entityCache; }
    public static CommentCallback getCommentCallback(ShortVideoActivity a) { return a.commentCallback; }
    public static ShareAction getShareAction(ShortVideoActivity a) { return a.shareAction; }
    public static void setShareAction(ShortVideoActivity a, ShareAction shareAction) { a.shareAction = shareAction; }
    public static int getVideoType(ShortVideoActivity a) { return a.videoType; }
    public static int getCurrentPosition(ShortVideoActivity a) { return a.currentPosition; }
    public static int getListPosition(ShortVideoActivity a) { return a.listPosition; }
    public static void setListPosition(ShortVideoActivity a, int position) { a.listPosition = position; }
    public static boolean isRefresh(ShortVideoActivity a) { return a.refreshing; }
    public static void setRefreshing(ShortVideoActivity a, boolean refreshing) { a.refreshing = refreshing; }
    public static int getLoadMode(ShortVideoActivity a) { return a.loadMode; }
    public static void setLoadMode(ShortVideoActivity a, int loadMode) { a.loadMode = loadMode; }
    public static int getPageNo(ShortVideoActivity a) { return a.pageNo; }
    public static int getPageSize(ShortVideoActivity a) { return a.pageSize; }
    public static int getPageLimit(ShortVideoActivity a) { return a.pageLimit; }
    public static String getSearch(ShortVideoActivity a) { return a.search; }
    public static String getScrollId(ShortVideoActivity a) { return a.scrollId; }
    public static void setScrollId(ShortVideoActivity a, String scrollId) { a.scrollId = scrollId; }
    public static String getReferCommentNo(ShortVideoActivity a) { return a.referCommentNo; }
    public static String getReferInnerCommentNo(ShortVideoActivity a) { return a.referInnerCommentNo; }
    /**
     * These methods give outside listeners access to the private playAt, loaders, refresh methods
     * and delete request.
     */
    public static void playPosition(ShortVideoActivity a, int position) { a.playAt(position); }
    public static void triggerBgmLoad(ShortVideoActivity a) { a.loadBgmVideos(); }
    public static void triggerTopicLoad(ShortVideoActivity a) { a.loadTopicVideos(); }
    public static void triggerNearbyLoad(ShortVideoActivity a) { a.loadNearbyVideos(); }
    public static void loadByKey(ShortVideoActivity a, String key) { a.loadVideosByKey(key); }
    public static void updateLikeState(ShortVideoActivity a, VideoItemEntity entity) { a.refreshLikeState(entity); }
    public static void updateCommentCount(ShortVideoActivity a, VideoItemEntity entity) { a.refreshCommentCount(entity); }
    public static void deleteComment(ShortVideoActivity a, String ownerNo, String videoNo, String commentNo, Integer commentType, boolean del) {
        a.deleteCommentRequest(ownerNo, videoNo, commentNo, commentType, del);
    }
    /**
     * Each of these returns its argument unchanged.
     */
    public static ShortVideoActivity getActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getBaseActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getContextActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getHostActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getLocalActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getOwnerActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getParentActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getRootActivity(ShortVideoActivity a) { return a; }
    public static ShortVideoActivity getTargetActivity(ShortVideoActivity a) { return a; }
}
