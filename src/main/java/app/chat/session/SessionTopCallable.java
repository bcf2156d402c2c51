/*
 * Applies one ChatOptions change to the matching session in an in-memory session list, as a
 * Callable. It scans the list in order, updates the first session whose number equals
 * request.getName(), clears its unread badge if asked, lets SessionManager reposition it, and
 * writes it to the database when the owner's persistEnabled is set.
 */
package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.bean.SessionTopMessage;

import app.chat.sync.ChatUtils;
import app.im.message.ChatOptions;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class SessionTopCallable implements Callable<SessionTopMessage> {

    public final SessionManager owner;

    public final List sessions;

    public final ChatOptions request;
    public SessionTopCallable(SessionManager sessionManager, List mSessionsEntities, ChatOptions request) {
        this.owner = sessionManager;
        this.sessions = mSessionsEntities;
        this.request = request;
    }

    @Override
    public SessionTopMessage call() throws Exception {
        SessionTopMessage updateSession = new SessionTopMessage();
        for (int i = 0; i < sessions.size(); i++) {
            SessionEntity data = (SessionEntity) sessions.get(i);
            // The break means only the first match is handled; if nothing matches, no session
            // changes.
            if (data.getSessionNo().equals(request.getName())) {

                ChatUtils.applySessionUpdate(data, request);
                //添加点击将己方的未读消息取消掉
                if (request.getReadOnly() != null && request.getReadOnly()) {
                    // The negative delta is posted before unread is zeroed: unread 5 posts -5,
                    // while swapping the lines would post 0.
                    EventBus.getDefault().post(new LanuchBadgeMessage(2, -data.getUnread()));

                    data.setUnread(0);
                    data.setAitStatus(false);
                }

                // Repositioning receives the match's current index i in the shared list.
                SessionManager.callRefreshSessionPosition(owner, this.sessions, data, i);
                data.setPullDetails(false);

                // With persistEnabled off, the change exists only in memory.
                if (owner.persistEnabled) {
                    UserDatabase.getInstance().getConditionActionDao().update(data);
                }
                break;
            }
        }

        // Returned as constructed at the start; nothing in this method fills its fields.
        return updateSession;
    }
}
