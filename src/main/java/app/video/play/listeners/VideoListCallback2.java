/*
 * Handles a successful paged video response whose payload holds a scroll id and a video list. The
 * scroll id is stored on the activity first, so the load-more check below sees the new value. A
 * refresh replaces the activity's items and the adapter data, or sets both to a new empty list. A
 * load-more appends a non-empty list. Posted messages carry the search key given at construction,
 * a null key number and page 0.
 */
package app.video.play.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.bean.VideoListActionMessage;
import com.solsanix.chat.entity.VideoEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;
import timber.log.Timber;

/**
 * 视频播放分页请求的监听
 */
public class VideoListCallback2 extends ResponseObserver {
    public final ShortVideoActivity activity;
    /**
     * Search key passed unchanged in every posted message.
     */
    public final String searchKey;

    public VideoListCallback2(ShortVideoActivity activity, String searchKey) {
        this.activity = activity;
        this.searchKey = searchKey;
    }

    @Override
    public void onHandleSuccess(Object bean) {
        // The payload is read right away, so getData() must be non-null; a null payload throws
        // NullPointerException.
        BaseEntity<VideoEntity> loadMoreInfo = (BaseEntity<VideoEntity>) bean;
        ShortVideoActivity.setScrollId(activity, loadMoreInfo.getData().getScrollId()); //分页标识
        List<VideoItemEntity> data = loadMoreInfo.getData().getVideoList(); //视频列表

        if (ShortVideoActivity.isRefresh(activity)) { //下拉刷新，页面数据重新赋值
            if (data != null) {
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                ShortVideoActivity.setVideoItems(activity, data);
                adapter.setNewData(data);

                EventBus.getDefault().post(new VideoListActionMessage(true, data,
                        ShortVideoActivity.getVideoType(activity), searchKey, null, 0));
            } else { // 当无返回数据时
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                List<VideoItemEntity> emptyList = new ArrayList<>();
                ShortVideoActivity.setVideoItems(activity, emptyList);
                // No message is posted when a refresh returns no list.
                adapter.setNewData(emptyList);
            }

            ShortVideoActivity.setLoadMode(activity, 0);
        } else { //上拉加载更多
            Timber.d("朋友圈在家更多加载更多");
            // Any non-empty page is appended. Paging also needs the scroll id just stored; a null
            // id ends paging even after a full page.
            if (data != null && !data.isEmpty()) {
                ShortVideoActivity.setLoadMode(activity, 0);
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                adapter.addData(data);

                EventBus.getDefault().post(new VideoListActionMessage(false, data,
                        ShortVideoActivity.getVideoType(activity), searchKey, null, 0));
            }
            // Example with a page size of 10 and a non-null scroll id: 10 items keep load mode 0,
            // while 7 items are appended and load mode becomes 2. A null list sets 2 without
            // appending.
            if (data == null || data.size() < ShortVideoActivity.getPageSize(activity)
                    || ShortVideoActivity.getScrollId(activity) == null) {
                //没有更多数据
                ShortVideoActivity.setLoadMode(activity, 2);
            }
        }

    }

}
