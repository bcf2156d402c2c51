/*
 * On a successful delete, removes the moment at the stored position from ConditionFragment's list.
 * It then posts a delete ConditionActionMessage on the EventBus, tagged with this fragment's
 * simple class name.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class ConditionDeleteCallback extends ResponseObserver {
    public final ConditionFragment fragment;
    public final int position;

    public ConditionDeleteCallback(ConditionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object t) {
        // The bean is read before remove so the posted message still carries it. The stored
        // position must still point at the deleted item when the reply arrives.
        FriendCircleBean friendCircleBean = (FriendCircleBean) ConditionFragment.getAdapter(fragment).getData().get(position);
        ConditionFragment.getAdapter(fragment).remove(position);
        EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.delete, friendCircleBean, ConditionFragment.class.getSimpleName()));
    }
}
