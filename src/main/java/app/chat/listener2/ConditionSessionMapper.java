/*
 * Turns a feed row into the chat session used to message its author, on behalf of the signed-in
 * user. An existing session stored for that user and the row's user number is reused, with only
 * age and sex refreshed. Otherwise a new one is built: it is typed as a single chat with the
 * friend's display name when a friend record exists, or as a stranger chat with the row's nickname
 * when none does. Both lookups query the database directly inside apply.
 */
package app.chat.listener2;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.functions.Function;

public class ConditionSessionMapper implements Function<ConditionAndVideoEntity, SessionEntity> {
    public final ConditionAndVideoFragment conditionAndVideoFragment;

    public ConditionSessionMapper(ConditionAndVideoFragment conditionAndVideoFragment) {
        this.conditionAndVideoFragment = conditionAndVideoFragment;
    }

    @Override
    public SessionEntity apply(ConditionAndVideoEntity baseEntity) throws Exception {
        SessionEntity oldSessionEntity = UserDatabase.getInstance().getConditionActionDao().getSession(CommonEntity.getInstance().getUser().getId(),
                baseEntity.getUserNo());
        // The reused session is returned without this code writing it back, so the refreshed age
        // and sex exist only on the returned object.
        if (oldSessionEntity != null) {
            oldSessionEntity.setAge(baseEntity.getAge());
            oldSessionEntity.setSex(baseEntity.getSex());
            return oldSessionEntity;
        }
        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.setAge(baseEntity.getAge());
        sessionEntity.setSex(baseEntity.getSex());
        FriendDetailsTable table = UserDatabase.getInstance()
                .getUserDao()
                .getFriendDetails(CommonEntity.getInstance().getUser().getId(), baseEntity.getUserNo());
        if (table != null) {
            sessionEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
            sessionEntity.setSessionName(table.getShowName());
        } else {
            sessionEntity.setSessionName(baseEntity.getNickName());
            sessionEntity.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
        }
        sessionEntity.setSessionImg(baseEntity.getHeadpicImg());
        sessionEntity.setSessionNo(baseEntity.getUserNo());
        // Sets the owner to the signed-in user's id, the same id used for both lookups above.
        sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());
        return sessionEntity;
    }
}
