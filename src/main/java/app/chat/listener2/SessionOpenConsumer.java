/*
 * Opens a chat for a session number. It looks up the current user's stored session and builds a
 * fresh SessionEntity when none exists. It then posts the session on the default EventBus and
 * opens the chat screen through the fragment. Both the session lookup and the friend-table read
 * are keyed by the current user's id and the session number.
 */
package app.chat.listener2;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SessionOpenConsumer implements Consumer<String> {
    public final FriendBookFragment presenter;

    public SessionOpenConsumer(FriendBookFragment friendBookFragment) {
        presenter = friendBookFragment;
    }

    @Override
    public void accept(String sessionNo) throws Exception {
        SessionEntity sessionEntity = UserDatabase.getInstance().getConditionActionDao().querySession(CommonEntity.getInstance().getUser().getId(), sessionNo);
        if (sessionEntity != null) {
            Timber.d("该会话存在%s,跳转会话", sessionEntity);
        } else {
            Timber.d("该会话不存在,并发送会话消息,且跳转会话");
            sessionEntity = new SessionEntity();
            sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());
            sessionEntity.setSessionNo(sessionNo);
            // A new session gets the current time as its last message time.
            sessionEntity.setLastMessageTime(System.currentTimeMillis());
            FriendDetailsTable table = UserDatabase.getInstance().getUserDao().queryFriendTable(CommonEntity.getInstance().getUser().getId(), sessionNo);
            // The literal session number "systemNotify" marks the system notification session;
            // every other number is treated as a one-to-one chat.
            if ("systemNotify".equals(sessionNo)) {
                sessionEntity.setObjectType(MessageType.CMD_SYSTEM_INFORM_11.getObjectType());
            } else {
                sessionEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
            }
            // The avatar and name come from the friend table for the same user and session number, when a record exists.
            if (table != null) {
                sessionEntity.setSessionImg(table.getHeadpicImg());
                sessionEntity.setSessionName(table.getShowName());
                sessionEntity.setSessionName(table.getShowName());
            }
            // Only a newly built session is marked as the read session. An existing one found in
            // the database is posted without this call.
            CommonEntity.getInstance().setReadSessionNO(sessionEntity.getSessionNo());
        }
        // A new entity is only posted here, not written to the database. The post comes before
        // openChat for both existing and new sessions.
        EventBus.getDefault().post(sessionEntity);
        presenter.openChat(sessionEntity);
    }
}
