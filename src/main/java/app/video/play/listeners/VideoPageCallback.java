/*
 * Handles a successful video page response for the short video activity. A refresh replaces the
 * activity's items and the adapter data with the returned list, or with a new empty list when none
 * came back. A load-more appends any non-empty list. Each posted VideoListActionMessage carries
 * the activity's video type, its param entity's key number and its current page number, with no
 * search key.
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

public class VideoPageCallback extends ResponseObserver {
    public final ShortVideoActivity activity;

    public VideoPageCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object bean) {
        // Unchecked cast to a BaseEntity wrapping a video list; any other response type throws
        // ClassCastException here.
        BaseEntity<List<VideoItemEntity>> loadMoreInfo2 = (BaseEntity<List<VideoItemEntity>>) bean;
        if (ShortVideoActivity.isRefresh(activity)) {
            //下拉刷新，页面数据重新赋值
            if (loadMoreInfo2.getData() != null) {
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                ShortVideoActivity.setVideoItems(activity, loadMoreInfo2.getData());
                adapter.setNewData(loadMoreInfo2.getData());

                // The page number is read from the activity when the message is built, so it is
                // whatever value the activity holds as this response is handled.
                EventBus.getDefault().post(new VideoListActionMessage(true, loadMoreInfo2.getData(),
                        ShortVideoActivity.getVideoType(activity), null, ShortVideoActivity.getParamEntity(activity).getKeyNo(), ShortVideoActivity.getPageNo(activity)));
            } else {
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                List<VideoItemEntity> emptyList = new ArrayList<>();
                ShortVideoActivity.setVideoItems(activity, emptyList);
                // No message is posted for a refresh that returns no list.
                adapter.setNewData(emptyList);
            }

            ShortVideoActivity.setLoadMode(activity, 0);
        } else {
            //上拉加载更多
            Timber.d("视频更多加载更多");
            // Any non-empty page is appended; a page shorter than the page size is the last one.
            if (loadMoreInfo2.getData() != null && !loadMoreInfo2.getData().isEmpty()) {
                ShortVideoActivity.setLoadMode(activity, 0);
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                adapter.addData(loadMoreInfo2.getData());

                EventBus.getDefault().post(new VideoListActionMessage(false, loadMoreInfo2.getData(), ShortVideoActivity.getVideoType(activity),
                        null, ShortVideoActivity.getParamEntity(activity).getKeyNo(), ShortVideoActivity.getPageNo(activity)));
            }
            // Example with a page size of 10: a page of 10 leaves load mode 0, while a page of 4
            // is appended and then load mode becomes 2. Only the load mode changes here; the
            // refresh layout is not called.
            if (loadMoreInfo2.getData() == null || loadMoreInfo2.getData().size() < ShortVideoActivity.getPageSize(activity)) {
                //没有更多数据
                ShortVideoActivity.setLoadMode(activity, 2);
            }
        }
    }
}
