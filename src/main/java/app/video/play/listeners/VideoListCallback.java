/*
 * Applies a video list response to the player screen. In refresh mode it replaces both the
 * activity's item list and the adapter data, broadcasts the new list and resets the load mode to
 * 0. Otherwise it appends a non-empty page and broadcasts it. In that case it also sets the load
 * mode that PageChangeListener checks before it requests more.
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

public class VideoListCallback extends ResponseObserver {
    public final ShortVideoActivity activity;

    public VideoListCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // Unchecked cast: the response object must wrap a list of video items, or a
        // ClassCastException follows on first use.
        BaseEntity<List<VideoItemEntity>> baseEntity = (BaseEntity<List<VideoItemEntity>>) o;
        if (ShortVideoActivity.isRefresh(activity)) {
            if (baseEntity.getData() != null) {
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                List<VideoItemEntity> data = baseEntity.getData();
                ShortVideoActivity.setVideoItems(activity, data);
                adapter.setNewData(data);
                // The leading true marks a replaced list; the load-more branch sends false.
                VideoListActionMessage message = new VideoListActionMessage(true, baseEntity.getData(), ShortVideoActivity.getVideoType(activity), null, ShortVideoActivity.getParamEntity(activity).getKeyNo(), ShortVideoActivity.getPageNo(activity));
                EventBus.getDefault().post(message);
            } else {
                // Null data clears the screen with an empty list instead of keeping the old items.
                BaseQuickAdapter adapter = ShortVideoActivity.getAdapter(activity);
                ArrayList<VideoItemEntity> list = new ArrayList<>();
                ShortVideoActivity.setVideoItems(activity, list);
                adapter.setNewData(list);
            }
            // Mode 0 lets the page listener request more again after a refresh.
            ShortVideoActivity.setLoadMode(activity, 0);
        } else {
            timber.log.Timber.d("视频更多加载更多");
            // Any non-empty page is appended. Missing data or a page shorter than the page size
            // counts as the end. Mode 2 stops further load-more requests.
            if (baseEntity.getData() != null && !baseEntity.getData().isEmpty()) {
                ShortVideoActivity.setLoadMode(activity, 0);
                VideoListActionMessage message = new VideoListActionMessage(false, baseEntity.getData(), ShortVideoActivity.getVideoType(activity), null, ShortVideoActivity.getParamEntity(activity).getKeyNo(), ShortVideoActivity.getPageNo(activity));
                EventBus.getDefault().post(message);
                ShortVideoActivity.getAdapter(activity).addData(baseEntity.getData());
            }
            // This check runs after the append. For example, with a page size of 10, a page of 7
            // items is appended and then mode 2 is set, while a full page of 10 leaves the mode at
            // 0.
            if (baseEntity.getData() == null || baseEntity.getData().size() < ShortVideoActivity.getPageSize(activity)) {
                ShortVideoActivity.setLoadMode(activity, 2);
            }
        }

    }

}
