/*
 * Turns a moment's author into the chat session used for a private message, as the map step of the
 * stream started from the moment list. A stored session for the current user and author is reused
 * with age and sex refreshed. Otherwise a new SessionEntity is filled from the friend table or,
 * for non-friends, from the moment itself.
 */
package app.chat.listener2;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.functions.Function;

public class FriendCircleToSessionMapper implements Function<FriendCircleBean, SessionEntity> {
    public final ConditionItemChildClickListener owner;

    public FriendCircleToSessionMapper(ConditionItemChildClickListener owner) {

        this.owner = owner;
    }

    @Override
    public SessionEntity apply(FriendCircleBean dataBean) throws Exception {
        // Both lookups here hit the database synchronously, which is why the caller subscribes on
        // a background scheduler.
        SessionEntity sessionEntity = UserDatabase.getInstance().getConditionActionDao()
                .findSession(CommonEntity.getInstance().getUser().getId(), dataBean.getUserNo());
        if (sessionEntity != null) {
            sessionEntity.setAge(dataBean.getAge());
            sessionEntity.setSex(dataBean.getSex());
            return sessionEntity;
        } else {
            SessionEntity dbEntity = new SessionEntity();
            dbEntity.setAge(dataBean.getAge());
            dbEntity.setSex(dataBean.getSex());
            FriendDetailsTable entity1 = UserDatabase.getInstance().getUserDao()
                    .findFriendDetails(CommonEntity.getInstance().getUser().getId(), dataBean.getUserNo());
            // A friend record counts only when its status differs from no_friend; then the session
            // is a single chat named with the friend's show name. A missing record or a no_friend
            // status gives a stranger chat named with the moment's nickname.
            if (entity1 != null && entity1.getStatus() != FriendStatusEnum.no_friend.getStatus()) {
                dbEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
                dbEntity.setSessionName(entity1.getShowName());
            } else {
                dbEntity.setSessionName(dataBean.getNickName());
                dbEntity.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
            }
            dbEntity.setSessionImg(dataBean.getHeadpicImg());
            dbEntity.setSessionNo(dataBean.getUserNo());
            // The new entity is returned without being written to the database in this method.
            dbEntity.setUid(CommonEntity.getInstance().getUser().getId());
            return dbEntity;
        }
    }
}
