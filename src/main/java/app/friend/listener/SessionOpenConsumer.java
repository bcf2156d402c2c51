/*
 * Opens a chat with the friend shown on the detail screen. It looks up the stored session for the
 * logged-in user and the friend's number, and builds a new session entity if none exists. In both
 * cases the session is posted on EventBus and handed to the activity to open the chat.
 */
package app.friend.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SessionOpenConsumer implements Consumer<FriendDetailsEntity> {
    public final FriendDetailActivity activity;

    public SessionOpenConsumer(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(FriendDetailsEntity friendList) throws Exception {
        // The DAO returns the session directly, so the lookup runs on whatever thread calls
        // accept.
        SessionEntity sessionEntity = UserDatabase.getInstance().getConditionActionDao().getSession(CommonEntity.getInstance().getUser().getId(), friendList.getUserNo());
        if (null != sessionEntity) {
            Timber.d("该会话存在%s,跳转会话", sessionEntity);
        } else {
            Timber.d("该会话不存在,并发送会话消息,且跳转会话");
            sessionEntity = new SessionEntity();
            sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());

            sessionEntity.setSessionNo(friendList.getUserNo());
            // A new session is stamped with the current time. It is built in memory only; nothing
            // here writes it to the database.
            sessionEntity.setLastMessageTime(System.currentTimeMillis());
            // The chat type comes from the activity's stored details, not from friendList. Status
            // 0 gives CMD_STRANGER_CHAT_401, and any other status gives CMD_SINGLE_CHAT_101.
            if (FriendDetailActivity.getFriendDetails(activity).getStatus() == 0) {
                sessionEntity.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
            } else {
                sessionEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
            }
            sessionEntity.setSessionImg(friendList.getHeadpicImg());
            sessionEntity.setSessionName(friendList.getShowName());

            // Only a newly built session is marked as the read session; an existing one skips this
            // step.
            CommonEntity.getInstance().setReadSessionNO(sessionEntity.getSessionNo());
        }
        EventBus.getDefault().post(sessionEntity);
        FriendDetailActivity.openChat(activity, sessionEntity);
    }
}
