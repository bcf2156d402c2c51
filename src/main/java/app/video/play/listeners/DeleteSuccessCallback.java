/*
 * Handles a successful delete response. It drops the deleted video from the player list, or closes
 * the screen when that video was the last item, then posts a delete action addressed to the
 * fragment list.
 */
package app.video.play.listeners;

import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.bean.VideoActionMessage;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;

public class DeleteSuccessCallback extends ResponseObserver {
    public final DeleteConfirmListener parent;

    public DeleteSuccessCallback(DeleteConfirmListener deleteConfirmListener) {
        this.parent = deleteConfirmListener;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // With one item left, removing it would leave an empty pager, so the activity is finished
        // instead.
        if (ShortVideoActivity.getAdapter(parent.parent.listener.activity).getData().size() == 1) {
            parent.parent.listener.activity.finish();
        } else {
            ShortVideoActivity.getAdapter(parent.parent.listener.activity).remove(ShortVideoActivity.getListPosition(parent.parent.listener.activity));
        }
        // The round trip through Gson builds a new entity instance for the message, separate from
        // the one the share listener holds.
        VideoItemEntity entity = new Gson().fromJson(new Gson().toJson(parent.parent.entity), VideoItemEntity.class);
        VideoActionMessage message = new VideoActionMessage(
                VideoActionMessage.VideoActionEnum.delete
                , entity
                , ConditionAndVideoFragment.class.getSimpleName()
        );
        EventBus.getDefault().post(message);
    }
}
