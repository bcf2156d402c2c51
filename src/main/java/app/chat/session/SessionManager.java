package app.chat.session;

import android.content.Context;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.SessionStatusEnum;
import com.solsanix.chat.bean.SessionTopMessage;
import com.solsanix.chat.entity.RefreshOrAddSessionEntity;
import com.solsanix.chat.mvp.ui.adapter.ChatListAdapter;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import java.util.List;

import app.chat.sync.ChatUtils;
import app.im.client.MessageDispatcher;
import app.im.message.ChatOptions;
import app.im.message.MessageList;
import app.im.message.MessageRecord;
import app.im.message.ServerReportMessage;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The model of a session list: keeps the sessions (the adapter's list) in order, pinned ones first
 * and then the newest, counts unread messages, and in persist mode stores incoming messages and
 * the sessions in UserDatabase. The work runs on Schedulers.single, the thread of every session
 * read and write.
 */
public class SessionManager {
    public final Context context;
    public boolean persistEnabled;

    public SessionManager(Context context) {
        this.context = context;
    }

    /** View holder type 0 is the main conversation list, the only one that persists. */
    public SessionManager setPersistMode(int viewHolderType) {
        this.persistEnabled = viewHolderType == 0;
        return this;
    }

    /** Marks the stored message of the report's seq as sent or failed. */
    public Observable<Integer> updateMessageStatus(ServerReportMessage report) {
        return Observable.fromCallable(() -> {
            int uid = CommonEntity.getInstance().getUser().getId();
            BaseMessage message = UserDatabase.getInstance().getGroupUserDao().findBySeq(uid, report.getSeq());
            if (message == null) {
                return 0;
            }
            message.setStatusReport((report.isOk() ? MessageStatusEnum.success : MessageStatusEnum.error).ordinal());
            if (message.getMsgId() == null) {
                message.setMsgId(report.getMsgId());
            }
            if (report.getSendDate() != 0) {
                message.setSendDate(report.getSendDate());
            }
            return UserDatabase.getInstance().getGroupUserDao().update(message);
        }).subscribeOn(Schedulers.single());
    }

    /** Applies a batch of offline messages; emits the number of new unread messages. */
    public Observable<Integer> updateSessionsAsync(List<SessionEntity> sessions, MessageList messages) {
        return Observable.fromCallable(new BadgeCountTask(this, messages, sessions))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A message this user sent. */
    public Observable<RefreshOrAddSessionEntity> handleMessageAsync(List<SessionEntity> sessions, ContentMessage message) {
        return Observable.fromCallable(new SessionUpdateTask(this, sessions, message))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A message this user received. */
    public Observable<RefreshOrAddSessionEntity> deliverMessageAsync(List<SessionEntity> sessions, ContentMessage message) {
        return Observable.fromCallable(new AddSessionTask(this, message, sessions))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A revoked message: the stored message and the session showing it get the notice. */
    public void refreshChatList(MessageRecord record, ChatListAdapter adapter) {
        Observable.fromCallable(new SessionPositionCallable(this, record, adapter))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BadgeRefreshConsumer(this, adapter), Throwable::printStackTrace);
    }

    /** Session details (pin, mute, name, picture) changed. */
    public Observable<SessionTopMessage> loadSessionTopMessage(List<SessionEntity> sessions, ChatOptions options) {
        return Observable.fromCallable(new SessionTopCallable(this, sessions, options))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    public static boolean isPinned(SessionEntity session) {
        return session.isTopChat() || session.isGroupTopChat();
    }

    /**
     * Moves the session (at index, or new when index is -1) to the top of its band: the top of the
     * list when pinned, else in front of the first unpinned session.
     */
    public static RefreshOrAddSessionEntity callRefreshSessionPosition(SessionManager host, List<SessionEntity> sessions, SessionEntity session, int index) {
        if (index >= 0 && index < sessions.size()) {
            sessions.remove(index);
        }
        int position = 0;
        if (!isPinned(session)) {
            while (position < sessions.size() && isPinned(sessions.get(position))) {
                position++;
            }
        }
        sessions.add(position, session);
        RefreshOrAddSessionEntity entity = new RefreshOrAddSessionEntity();
        entity.setRefresh(index >= 0);
        entity.setPostion(position);
        entity.setCountItem(sessions.size());
        entity.setSessionEntity(session);
        return entity;
    }

    /** Group notices change the session: removed from the group, all muted or not, @-mentioned. */
    public static void callApplyMessageTypeToSession(SessionManager host, ContentMessage message, SessionEntity session) {
        int status = ChatUtils.toSessionStatus(message.getCmd());
        if (status == SessionStatusEnum.kill_out.ordinal()) {
            session.setKickOut(true);
        } else if (status == SessionStatusEnum.no_talk.ordinal()) {
            session.setMuteAll(true);
        } else if (status == SessionStatusEnum.common.ordinal()) {
            session.setMuteAll(false);
        }
        if (message.getCmd() == MessageType.CMD_GROUP_AT_208.getType() && message.getToNo() != null
                && message.getToNo().contains(CommonEntity.getInstance().getUserNo())) {
            session.setAitStatus(true);
        }
    }

    /**
     * A message from someone else in a session that is not open counts as unread; unless the
     * session is muted it also rings, vibrates and shows a notification as the user's settings say.
     */
    public static void callUpdateUnreadAndBadge(SessionManager host, ContentMessage message, SessionEntity session, RefreshOrAddSessionEntity entity) {
        boolean mine = StringUtils.isEqual(message.getFromNo(), CommonEntity.getInstance().getUserNo());
        if (mine || message.isSend() || StringUtils.isEqual(session.getSessionNo(), CommonEntity.getInstance().getReadSessionNO())) {
            entity.setBadgeNumber(0);
            return;
        }
        session.setUnread(session.getUnread() + 1);
        entity.setBadgeNumber(1);
        if (!session.isMuteNotify() && CommonEntity.getInstance().getUser().isNewsNotifySwitch()) {
            ChatUtils.refreshIfDue(CommonEntity.getInstance().getUser().isNewsNotifyVoice(), CommonEntity.getInstance().getUser().isNewsNotifyShock());
            ChatUtils.notifyMessage(session, message);
        }
    }

    /** A session without a name or picture asks the IM server for its details (cmd 14). */
    public static void callFetchSessionDetails(SessionManager host, SessionEntity session) {
        if (!StringUtils.isEmpty(session.getSessionName()) && !StringUtils.isEmpty(session.getSessionImg())) {
            return;
        }
        AppMessage appMessage = new AppMessage();
        appMessage.setSeq(CommonUtils.randomUuid());
        appMessage.setCmd(MessageType.CMD_SESSION_DETAILS.getType());
        appMessage.setUserNo(CommonEntity.getInstance().getUserNo());
        appMessage.setObjectType(session.getObjectType());
        appMessage.setObjectNo(session.getSessionNo());
        session.setPullDetails(true);
        MessageDispatcher.getInstance().sendMsg(appMessage);
    }

    /** Stores an incoming message (persist mode) and updates, or creates, its session. */
    public static RefreshOrAddSessionEntity callHandleIncomingMessage(SessionManager host, RefreshOrAddSessionEntity previous, ContentMessage message, List<SessionEntity> sessions) throws Exception {
        if (host.persistEnabled) {
            Long id = UserDatabase.getInstance().getGroupUserDao().insert(message);
            if (id != null) {
                message.setId(id);
            }
        }
        for (int i = 0; i < sessions.size(); i++) {
            SessionEntity session = sessions.get(i);
            if (!StringUtils.isEqual(session.getSessionNo(), message.getSessionNo())) {
                continue;
            }
            session.setLastMessage(ChatUtils.getMessagePreview(message));
            session.setLastMessageTime(message.getSendDate());
            session.setLastSeq(message.getSeq());
            callApplyMessageTypeToSession(host, message, session);
            RefreshOrAddSessionEntity entity = callRefreshSessionPosition(host, sessions, session, i);
            callUpdateUnreadAndBadge(host, message, session, entity);
            if (host.persistEnabled) {
                UserDatabase.getInstance().getConditionActionDao().update(session);
            }
            return entity;
        }
        return new SessionUpdateTask(host, sessions, message).call();
    }
}
