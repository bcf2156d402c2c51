/*
 * Runs after the server confirms a post deletion: it drops the item at the stored position from
 * the fragment's adapter and posts a delete ConditionActionMessage on the default EventBus for
 * subscribers elsewhere.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class ConditionDeleteHandler extends ResponseObserver{
    public final ConditionAndVideoFragment fragment;
    public final int position;

    public ConditionDeleteHandler(ConditionAndVideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object stringBaseEntity) {
        // Read before remove, since after removal the position points at the next item; the
        // position must still match the deleted item. A Gson round trip converts the entity to the
        // FriendCircleBean the message carries.
        ConditionAndVideoEntity entity = (ConditionAndVideoEntity) ConditionAndVideoFragment.getAdapter(fragment).getData().get(position);
        ConditionAndVideoFragment.getAdapter(fragment).remove(position);
        EventBus.getDefault().post(new ConditionActionMessage(
                ConditionActionMessage.ConditionActionEnum.delete, new Gson().fromJson(new Gson().toJson(entity), FriendCircleBean.class),
                ConditionAndVideoFragment.class.getSimpleName()));
    }
}
