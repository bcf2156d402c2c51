/*
 * Receives the mapped session on the main thread and posts it on EventBus. It then shows
 * StrangerMessageDialogFragment for that session through the activity's fragment manager, tagged
 * with the fragment's simple class name.
 */
package app.chat.condition.callback;

import com.nordelor.common.dao.room.entity.SessionEntity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.comment.dialog.StrangerMessageDialogFragment;

/**
 * 聊天发送处理
 */
public class SessionSendConsumer implements Consumer<SessionEntity> {
    public final ConditionClickListener owner;

    public SessionSendConsumer(ConditionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(SessionEntity sessionEntity) throws Exception {
        EventBus.getDefault().post(sessionEntity);
        StrangerMessageDialogFragment.newInstance(sessionEntity).show(owner.activity.getSupportFragmentManager(), StrangerMessageDialogFragment.class.getSimpleName());
    }
}
