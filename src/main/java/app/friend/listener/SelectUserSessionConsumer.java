/*
 * Receives the loaded group SessionEntity for SelectUserActivity, stores it on the activity and
 * then runs checkInviteApproval.
 */
package app.friend.listener;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import io.reactivex.functions.Consumer;

public class SelectUserSessionConsumer implements Consumer<SessionEntity> {

    public final SelectUserActivity activity;

    public SelectUserSessionConsumer(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SessionEntity session) throws Exception {
        // The session is stored before the check runs, so checkInviteApproval can read it from the
        // activity.
        activity.session = session;
        activity.checkInviteApproval();
    }
}
