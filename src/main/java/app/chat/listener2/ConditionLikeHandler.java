/*
 * Applies a confirmed like toggle locally: it flips the entity's liked flag, adjusts its like
 * count, removes the item at the stored position from the adapter, and posts an unLive
 * ConditionActionMessage carrying a FriendCircleBean copy of the entity.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class ConditionLikeHandler extends ResponseObserver {
    public final ConditionAndVideoFragment fragment;
    public final ConditionAndVideoEntity entity;
    public final int position;

    public ConditionLikeHandler(ConditionAndVideoFragment fragment, ConditionAndVideoEntity entity, int position) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object stringBaseEntity) {
        // The flag is flipped first, so the new state decides whether the count goes up or down.
        entity.setAlreadyLike(!entity.isAlreadyLike());
        if (entity.isAlreadyLike()) {
            entity.setLikeCount(entity.getLikeCount() + 1);
        } else {
            // Clamped at zero: a count of 0 being unliked stays 0 rather than becoming -1.
            entity.setLikeCount(Math.max(entity.getLikeCount() - 1, 0));
        }
        ConditionAndVideoFragment.getAdapter(fragment).remove(position);
        EventBus.getDefault().post(new ConditionActionMessage(
                ConditionActionMessage.ConditionActionEnum.unLive, new Gson().fromJson(new Gson().toJson(entity), FriendCircleBean.class),
                ConditionAndVideoFragment.class.getSimpleName()));
    }
}
