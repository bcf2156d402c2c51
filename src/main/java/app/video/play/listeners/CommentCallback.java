/*
 * Merges a fresh comment result into the player screen. It stores the comments, reply map and
 * latest video entity in the activity's per-video cache, keyed by video number. It then copies the
 * comment count, like count and like flag onto the adapter item at the current list position.
 * Finally it refreshes those views and posts a comment action on EventBus.
 */
package app.video.play.listeners;

import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.entity.VideoInfoSaveEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentCallback implements ShortVideoActivity.CommentCallback {
    public final ShortVideoActivity activity;

    public CommentCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComments(List<VideoCommentItemEntity> commentItemEntities, Map<String, List<VideoCommentItemEntity>> listMap, VideoItemEntity videoItemEntity) {
        // The existing cache entry is reused so that fields not set below survive; a new entry is
        // made only on a cache miss.
        VideoInfoSaveEntity saveEntity = ShortVideoActivity.getEntityCache(activity).get(videoItemEntity.getVideoNo());
        if (saveEntity == null) {
            saveEntity = new VideoInfoSaveEntity();
        }
        saveEntity.setCommentItemEntityList(commentItemEntities);
        saveEntity.setListMap(listMap);
        saveEntity.setVideoItemEntity(videoItemEntity);
        ShortVideoActivity.getEntityCache(activity).put(videoItemEntity.getVideoNo(), saveEntity);
        // The item is found by the stored list position, not by video number, so that position
        // must still hold this video; a null item skips both the view update and the broadcast.
        VideoItemEntity entity = ShortVideoActivity.getAdapter(activity).getItem(ShortVideoActivity.getListPosition(activity));
        if (entity != null) {
            entity.setCommentCount(videoItemEntity.getCommentCount());
            entity.setLikeCount(videoItemEntity.getLikeCount());
            entity.setAlreadyLike(videoItemEntity.isAlreadyLike());
            ShortVideoActivity.updateLikeState(activity, entity);
            ShortVideoActivity.updateCommentCount(activity, entity);
            VideoActionMessage videoActionMessage =  new VideoActionMessage(VideoActionMessage.VideoActionEnum.comment, entity, ShortVideoActivity.class.getSimpleName());
            EventBus.getDefault().post(videoActionMessage);
        }
    }
}
