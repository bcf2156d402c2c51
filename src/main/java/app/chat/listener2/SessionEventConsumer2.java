/*
 * Last step of a private-message tap, delivered on the main thread. It posts the mapped
 * SessionEntity to EventBus, then shows a StrangerMessageDialogFragment for that session in the
 * condition fragment's child fragment manager, tagged with the dialog class's simple name.
 */
package app.chat.listener2;

import com.nordelor.common.dao.room.entity.SessionEntity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.comment.dialog.StrangerMessageDialogFragment;

public class SessionEventConsumer2 implements Consumer<SessionEntity> {
    public final ConditionItemChildClickListener owner;

    public SessionEventConsumer2(ConditionItemChildClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void accept(SessionEntity sessionEntity) throws Exception {
        EventBus.getDefault().post(sessionEntity);
        StrangerMessageDialogFragment.newInstance(sessionEntity).show(owner.fragment.getChildFragmentManager(), StrangerMessageDialogFragment.class.getSimpleName());
    }
}
