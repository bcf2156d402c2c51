/*
 * Replays every message of a MessageList through SessionManager against one shared session list
 * and returns the summed badge number. Each call's result is fed back as the starting entity for
 * the next message.
 */
package app.chat.session;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.entity.RefreshOrAddSessionEntity;

import app.im.message.MessageList;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 消息记录任务，返回未读消息数
 */
public class BadgeCountTask implements Callable<Integer> {
    public final SessionManager host;

    public final MessageList messages;

    public final List<SessionEntity> sessions;

    public BadgeCountTask(SessionManager host, MessageList messages, List<SessionEntity> sessions) {
        this.host = host;
        this.messages = messages;
        this.sessions = sessions;
    }

    @Override
    public Integer call() throws Exception {
        RefreshOrAddSessionEntity entity = null;
        int badge = 0;
        for (ContentMessage message : messages.getMessages()) {
            // The entity returned for one message becomes the input for the next, so later
            // messages build on the state left by earlier ones.
            entity = SessionManager.callHandleIncomingMessage(host, entity, message, sessions);
            // The badges add up per message: badges of 1, 0 and 2 give 3, and an empty message
            // list gives 0.
            badge += entity.getBadgeNumber();
        }
        return badge;
    }
}
