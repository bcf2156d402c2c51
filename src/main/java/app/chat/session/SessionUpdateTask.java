/*
 * Applies one incoming message to the in-memory session list and returns a
 * RefreshOrAddSessionEntity describing the change. An existing session, matched by sessionNo or
 * else fromNo, gets its last message, time and seq updated and is then repositioned. When none
 * matches, a session is built, enriched from friend details for system-inform or single-chat
 * types, repositioned as new (index -1), counted toward unread and badge, and optionally inserted
 * before its details are fetched. Database writes happen only when the host's persistEnabled flag
 * is set.
 */
package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.entity.RefreshOrAddSessionEntity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.chat.sync.ChatUtils;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 刷新会话上下文的任务
 */
public class SessionUpdateTask implements Callable<RefreshOrAddSessionEntity> {
    public final SessionManager host;
    public final List<SessionEntity> sessions;
    public final ContentMessage message;

    public SessionUpdateTask(SessionManager host, List<SessionEntity> sessions, ContentMessage message) {
        this.host = host;
        this.sessions = sessions;
        this.message = message;
    }

    @Override
    public RefreshOrAddSessionEntity call() throws Exception {
        RefreshOrAddSessionEntity sessionEntity = null;
        for (int i = 0; i < sessions.size(); i++){
            // Matching uses sessionNo, falling back to fromNo.
            String xNo = message.getSessionNo() != null ? message.getSessionNo() : message.getFromNo();
            // Only the first matching session is updated, because the loop breaks after handling
            // it.
            if (!sessions.get(i).getSessionNo().equals(xNo)) continue;
            sessions.get(i).setLastMessageTime(message.getSendDate());
            sessions.get(i).setLastMessage(ChatUtils.getMessagePreview(message));
            sessions.get(i).setLastSeq(message.getSeq());
            // The in-memory list is updated first. Persistence is optional and does not affect the
            // returned entity.
            if (host.persistEnabled) {
                UserDatabase.getInstance().getConditionActionDao().updateSessions(new SessionEntity[]{sessions.get(i)});
            }
            // The session's current index i is passed so SessionManager can move it from its
            // existing position.
            sessionEntity = SessionManager.callRefreshSessionPosition(host, sessions, sessions.get(i), i);
            break;
        }
        // 未找到已有会话时新建会话
        if (sessionEntity == null){
            // A new session falls back to fromNo, as in the matching step above.
            String xNo = message.getSessionNo() != null ? message.getSessionNo() : message.getFromNo();
            SessionEntity session = new SessionEntity();
            session.setUid(CommonEntity.getInstance().getUser().getId());
            session.setSessionNo(xNo);
            session.setLastMessage(ChatUtils.getMessagePreview(message));
            session.setLastMessageTime(message.getSendDate());
            session.setLastSeq(message.getSeq());
            // The session's object type is derived from the message command, and that type decides
            // whether a friend-details lookup happens.
            session.setObjectType(MessageType.getObjectTypeForCmd(message.getCmd()));
            if (session.getObjectType() == MessageType.CMD_SYSTEM_INFORM_11.getObjectType() ||
                    session.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType()
            ){
                FriendDetailsTable table = UserDatabase.getInstance().getUserDao().getFriendDetails(
                        CommonEntity.getInstance().getUser().getId(),
                        session.getSessionNo());
                if (table != null) {
                    session.setSessionImg(table.getHeadpicImg());
                    session.setSessionName(table.getShowName());
                }
            }
            SessionManager.callApplyMessageTypeToSession(host, message, session);
            // Index -1 marks a session that is not yet in the list. The returned entity is then
            // needed by the unread and badge update on the next line.
            sessionEntity = SessionManager.callRefreshSessionPosition(host, sessions, session, -1);
            SessionManager.callUpdateUnreadAndBadge(host, message, session, sessionEntity);
            if (host.persistEnabled) {
                // The insert runs after the type and position changes, so the stored row includes
                // them. A null id leaves the entity's id unset.
                Long id = UserDatabase.getInstance().getConditionActionDao().insertSession(session);
                if (id != null){
                    session.setId(id);
                }
            }
            // Details are fetched last, after the session is in the list and, when enabled, in the
            // database.
            SessionManager.callFetchSessionDetails(host, session);
        }
        return sessionEntity;
    }
}
