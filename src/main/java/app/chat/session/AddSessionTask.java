/*
 * A callable that folds one incoming message into a session list on whatever executor runs it. It
 * hands the result from SessionManager back to the caller as a RefreshOrAddSessionEntity.
 */
package app.chat.session;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.entity.RefreshOrAddSessionEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 刷新/添加会话的任务
 */
public class AddSessionTask implements Callable<RefreshOrAddSessionEntity> {
    public final SessionManager host;
    public final ContentMessage message;
    public final List<SessionEntity> sessions;

    public AddSessionTask(SessionManager host, ContentMessage message, List<SessionEntity> sessions) {
        this.host = host;
        this.message = message;
        this.sessions = sessions;
    }

    @Override
    public RefreshOrAddSessionEntity call() throws Exception {
        // Null is passed as the previous result because this task handles a single message with no
        // earlier entity to carry forward.
        return SessionManager.callHandleIncomingMessage(host, null, message, sessions);
    }
}
