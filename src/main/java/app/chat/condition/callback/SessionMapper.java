/*
 * Builds the chat session for talking to a moment's author; ConditionClickListener's talk button
 * runs it off the main thread. A stored session for the signed-in user and the author is reused,
 * with age and sex refreshed from the moment. Otherwise a new session is filled in and typed as
 * stranger chat when there is no friend record or its status is no_friend. Any other friend gets
 * single chat with the friend's display name.
 */
package app.chat.condition.callback;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.functions.Function;

/**
 * 对于会话的配置
 */
public class SessionMapper implements Function<FriendCircleBean, SessionEntity> {
    public final ConditionClickListener owner;

    public SessionMapper(ConditionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public SessionEntity apply(FriendCircleBean friendCircleBean) throws Exception {

        SessionEntity session = UserDatabase.getInstance().getConditionActionDao().querySession(CommonEntity.getInstance().getUser().getId(), friendCircleBean.getUserNo());
        // The stored session keeps its other fields; only age and sex are overwritten, and nothing
        // is written back here.
        if (session != null) {
            session.setAge(friendCircleBean.getAge());
            session.setSex(friendCircleBean.getSex());
            return session;
        }
        session = new SessionEntity();
        session.setAge(friendCircleBean.getAge());
        session.setSex(friendCircleBean.getSex());
        FriendDetailsTable friendEntity = UserDatabase.getInstance().getUserDao().queryFriendDetails(CommonEntity.getInstance().getUser().getId(), friendCircleBean.getUserNo());

        if (friendEntity == null || friendEntity.getStatus() == FriendStatusEnum.no_friend.getStatus()) {
            session.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
        } else {
            session.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
            // Only friends get a session name here; stranger sessions keep none set by this
            // method.
            session.setSessionName(friendEntity.getShowName());
        }
        session.setSessionImg(friendCircleBean.getHeadpicImg());
        session.setSessionNo(friendCircleBean.getUserNo());
        // The uid is the signed-in user's id, the same id both lookups above use.
        session.setUid(CommonEntity.getInstance().getUser().getId());
        return session;
    }
}
