/*
 * Opens a chat with the user in the given FriendEntity: reuses the stored session for the current
 * user and that user number, or builds a new one, then posts it on the default EventBus and opens
 * the message screen. A new session is typed as a friend chat or a stranger chat from the stored
 * friend details.
 */
package app.video.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FriendVideoHomeSessionConsumer implements Consumer<FriendEntity> {

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeSessionConsumer(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(FriendEntity friendEntity) throws Exception {
        // Looked up by the logged-in user's id and the friend's userNo; a found session is used as
        // stored, with none of the fields below set.
        SessionEntity sessionEntity = UserDatabase.getInstance().getConditionActionDao().querySession(CommonEntity.getInstance().getUser().getId(), friendEntity.getUserNo());
        if (sessionEntity != null) { //存在
            Timber.d("该会话存在%s,跳转会话", sessionEntity);
        } else { //不存在
            Timber.d("该会话不存在,并发送会话消息,且跳转会话");
            sessionEntity = new SessionEntity();
            sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());
            sessionEntity.setSessionNo(friendEntity.getUserNo());
            sessionEntity.setLastMessageTime(System.currentTimeMillis());

            FriendDetailsTable friendDetailsTable = UserDatabase.getInstance().getUserDao().queryFriendDetails(CommonEntity.getInstance().getUser().getId(), friendEntity.getUserNo());
            // A missing details row counts as not a friend, as does a row whose status equals
            // no_friend's; both get the stranger object type.
            if (friendDetailsTable != null && friendDetailsTable.getStatus() != FriendStatusEnum.no_friend.getStatus()) { //是好友发送好友消息
                sessionEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
                sessionEntity.setSessionName(friendDetailsTable.getShowName());
            } else { //不是好友发送陌生人消息
                sessionEntity.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
            }

            // The image and display name come from the FriendEntity passed in.
            sessionEntity.setSessionImg(friendEntity.getHeadpicImg());
            sessionEntity.setSessionName(friendEntity.getShowName());

            // Only a newly built session is recorded as the read session number.
            CommonEntity.getInstance().setReadSessionNO(sessionEntity.getSessionNo());
        }

        // Both paths reach here, so subscribers get the session whether it was found or new.
        EventBus.getDefault().post(sessionEntity);
        FriendVideoHomeActivity.openMessageActivity(activity, sessionEntity);
    }
}
