/*
 * After a like request succeeds, flips the like flag on the item at the current list position,
 * adjusts its count and like view, and posts the new state on EventBus.
 */
package app.video.play.listeners;

import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;

public class LikeSuccessCallback extends ResponseObserver {
    public final ShortVideoActivity activity;

    public LikeSuccessCallback(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        VideoItemEntity entity = ShortVideoActivity.getAdapter(activity).getItem(ShortVideoActivity.getListPosition(activity));
        if (entity != null) {
            // The flag is toggled before counting, so the count follows the new state: not liked
            // with 5 likes becomes liked with 6, and liked with 6 becomes not liked with 5.
            entity.setAlreadyLike(!entity.isAlreadyLike());
            entity.setLikeCount(entity.getLikeCount() + (entity.isAlreadyLike() ? 1 : -1));
            ShortVideoActivity.updateLikeState(activity, entity);
            // The action posted is live for a new like and unLive for a removed one.
            EventBus.getDefault().post(new VideoActionMessage(entity.isAlreadyLike()
                    ? VideoActionMessage.VideoActionEnum.live : VideoActionMessage.VideoActionEnum.unLive
                    , entity, ShortVideoActivity.class.getSimpleName()));
        }
    }
}
