/*
 * Takes a session built for a feed row's author and posts it on the default EventBus. It then
 * shows a StrangerMessageDialogFragment for that session in the fragment's child fragment manager,
 * tagged with the dialog's simple class name. The event is posted before the dialog opens.
 */
package app.chat.listener2;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;

import app.comment.dialog.StrangerMessageDialogFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SessionEventConsumer implements Consumer<SessionEntity> {
    public final ConditionAndVideoFragment conditionAndVideoFragment;

    public SessionEventConsumer(ConditionAndVideoFragment conditionAndVideoFragment) {
        this.conditionAndVideoFragment = conditionAndVideoFragment;
    }

    @Override
    public void accept(SessionEntity entity) throws Exception {
        EventBus.getDefault().post(entity);
        StrangerMessageDialogFragment fragment = StrangerMessageDialogFragment.newInstance(entity);
        fragment.show(conditionAndVideoFragment.getChildFragmentManager(), StrangerMessageDialogFragment.class.getSimpleName());
    }
}
