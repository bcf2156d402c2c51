package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;

import io.reactivex.functions.BiConsumer;

/**
 * On success, writes the given session back to the database as an update. On error, nothing is
 * written.
 */
public class SessionErrorConsumer implements BiConsumer<SessionEntity, Throwable> {

    public final SessionManager owner;

    public SessionErrorConsumer(SessionManager sessionManager) {
        this.owner = sessionManager;
    }

    @Override
    public void accept(SessionEntity sessionsEntity, Throwable throwable) throws Exception {
        if (throwable != null) {
            return;
        }
        UserDatabase.getInstance().getConditionActionDao()
                .update(sessionsEntity);
    }
}
