/*
 * Handles a successful moment video list response for the short video activity, reading and
 * setting the activity's state through its static accessors. A refresh replaces the activity's
 * item list and the adapter data with the returned list. When no list came back, it sets both to a
 * new empty list instead. A load-more appends to the adapter instead. A refresh with a list, and a
 * load-more with a non-empty list, post a VideoListActionMessage on the default EventBus carrying
 * the list, the activity's video type and its param entity's key number.
 */
package app.video.play.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.bean.VideoListActionMessage;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;
import timber.log.Timber;

/**
 * 朋友圈视频列表请求的回调
 */
public class MomentListCallback extends ResponseObserver {
    /**
     * Activity whose refresh flag, adapter, item list, load mode and refresh layout this callback
     * reads and sets.
     */
    public final ShortVideoActivity activity;

    public MomentListCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object bean) {
        // Unchecked cast: the response is taken to be a BaseEntity wrapping a video list, and any
        // other type throws ClassCastException here.
        BaseEntity<List<VideoItemEntity>> loadMoreInfo = (BaseEntity<List<VideoItemEntity>>) bean;

        if (ShortVideoActivity.isRefresh(activity)) { //下拉刷新，页面数据重新赋值
            if (loadMoreInfo.getData() != null) {
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                ShortVideoActivity.setVideoItems(activity, loadMoreInfo.getData());
                adapter.setNewData(loadMoreInfo.getData());
                loadMoreInfo.setResponseTime(System.currentTimeMillis()); //记录请求成功的时间
                // true marks this as the refresh message, and the load-more message below passes
                // false; both pass a null search key and page 0.
                EventBus.getDefault().post(new VideoListActionMessage(true, loadMoreInfo.getData(), ShortVideoActivity.getVideoType(activity),
                        null, ShortVideoActivity.getParamEntity(activity).getKeyNo(), 0));

            } else {
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                // A new empty list rather than null, so the activity and the adapter both get a
                // list; no message is posted in this case.
                List<VideoItemEntity> emptyList = new ArrayList<>();
                ShortVideoActivity.setVideoItems(activity, emptyList);
                adapter.setNewData(emptyList);

            }
            // Load mode is set to 0 after either refresh outcome.
            ShortVideoActivity.setLoadMode(activity, 0);
        } else { //上拉加载更多
            Timber.d("朋友圈在家更多加载更多");
            // Any non-empty page is appended and broadcast; a page shorter than the page size
            // ends paging.
            if (loadMoreInfo.getData() != null && !loadMoreInfo.getData().isEmpty()) {
                ShortVideoActivity.setLoadMode(activity, 0);
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                adapter.addData(loadMoreInfo.getData());
                EventBus.getDefault().post(new VideoListActionMessage(false, loadMoreInfo.getData(), ShortVideoActivity.getVideoType(activity),
                        null, ShortVideoActivity.getParamEntity(activity).getKeyNo(), 0));
            }
            // Example with a page size of 10: a page of 10 is appended and leaves load mode 0. A
            // page of 7 is appended, then load mode goes from 0 to 2 and the refresh layout is
            // told there is no more data. A null or empty page skips the append and only runs this
            // step.
            if (loadMoreInfo.getData() == null || loadMoreInfo.getData().size() < ShortVideoActivity.getPageSize(activity)) {
                //没有更多数据
                ShortVideoActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
                ShortVideoActivity.setLoadMode(activity, 2);
            }
        }

    }
}
