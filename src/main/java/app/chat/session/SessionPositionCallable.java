/*
 * Applies a recall notice to the chat list. For GSON-type events that carry a relation number, it
 * rewrites the stored message when persistence is on. It then finds the session whose last
 * sequence equals that relation number and updates its preview text. It returns that session's
 * adapter index, or null when no session matches or the event does not apply.
 */
package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.mvp.ui.adapter.ChatListAdapter;

import app.im.message.MessageRecord;
import app.util2.StringUtils;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * <p>【通知好友撤销】查找消息发送方会话的位置</p>
 */
public class SessionPositionCallable implements Callable<Integer> {
    private final SessionManager owner;
    private final MessageRecord event;
    private final ChatListAdapter adapter;

    public SessionPositionCallable(SessionManager owner, MessageRecord event, ChatListAdapter adapter) {
        this.owner = owner;
        this.event = event;
        this.adapter = adapter;
    }

    @Override
    public Integer call() throws Exception {
        // 会话编号为空或不是 GSON 类型时不处理
        if (event.getContentMessage().getRelationNo() == null
                || event.getContentType() != MessageContentType.GSON.getMsgContentType()) {
            // Null here, and at the end, means there is no row to update.
            return null;
        }
        // 查询聊天内容
        if (owner.persistEnabled) {
            BaseMessage query = UserDatabase.getInstance().getGroupUserDao().queryByRelationNo(event.getContentMessage().getRelationNo());
            if (query != null) {
                query.setCmd(event.getMsgType());
                // The old content is copied into ext before content is overwritten with the recall
                // JSON. Reversing these two steps would lose the original text.
                query.setExt(query.getContent());
                query.setContent(event.getContentJson());
                query.setContentType(event.getContentType());
                int update = UserDatabase.getInstance().getGroupUserDao().update(query);
                Timber.i("[撤销] 更新数 %s", update);
            }
        }
        // 更新会话的内容
        for (int position = 0; position < adapter.getData().size(); position++) {
            SessionEntity session = adapter.getData().get(position);
            // The loop stops at the first matching session, so only that one is updated and its
            // index returned.
            if (!StringUtils.isEqual(event.getContentMessage().getRelationNo(), session.getLastSeq())) {
                continue;
            }
            session.setLastMessage(event.getContentMessage().getMsg());
            if (owner.persistEnabled) {
                // The session row is written back only when persistence is enabled; otherwise only
                // the in-memory adapter item changes.
                UserDatabase.getInstance().getConditionActionDao().update(session);
            }
            return position;
        }
        return null;
    }
}
