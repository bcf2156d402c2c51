/*
 * Loads, as a Callable, the stored session for SelectUserActivity's groupNo and the signed-in user
 * from the local database.
 */
package app.friend.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import java.util.concurrent.Callable;

public class SessionLoader implements Callable<SessionEntity> {

    public final SelectUserActivity activity;

    public SessionLoader(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public SessionEntity call() throws Exception {
        // groupNo is read when call() runs, not when the loader is built, so it must be set on the
        // activity before the call.
        return UserDatabase.getInstance().getConditionActionDao().querySession(CommonEntity.getInstance().getUser().getId(), activity.groupNo);
    }
}
