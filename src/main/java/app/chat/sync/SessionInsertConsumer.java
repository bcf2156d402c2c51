/*
 * Inserts each session it receives through the condition-action DAO; any exception from the insert
 * propagates out of accept.
 */
package app.chat.sync;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;

import io.reactivex.functions.Consumer;

public final class SessionInsertConsumer implements Consumer<SessionEntity> {
    @Override
    public void accept(SessionEntity newEntity) throws Exception {
        UserDatabase.getInstance().getConditionActionDao().insertSessions(newEntity);
    }
}
