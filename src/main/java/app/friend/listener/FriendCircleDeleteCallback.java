/*
 * Runs after the server confirms that a feed post was deleted. It removes the post from the list
 * on the feed screen and broadcasts a delete event that carries the removed post.
 */
package app.friend.listener;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class FriendCircleDeleteCallback extends ResponseObserver {
    private final FriendCircleActivity activity;
    private final int position;

    public FriendCircleDeleteCallback(FriendCircleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // The bean is read before remove, because removing the row shifts later rows up and
        // position would then point at the next post.
        FriendCircleBean bean = (FriendCircleBean) FriendCircleActivity.getAdapter(activity).getData().get(position);
        FriendCircleActivity.getAdapter(activity).remove(position);

        // The event names the feed screen as its source, so subscribers can tell where the
        // deletion came from.
        EventBus.getDefault().post(new ConditionActionMessage(
                ConditionActionMessage.ConditionActionEnum.delete,
                bean, FriendCircleActivity.class.getSimpleName())
        );
    }
}
