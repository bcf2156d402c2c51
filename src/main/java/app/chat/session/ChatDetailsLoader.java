package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds a session's participant list, the current user's group role, and the effective object
 * type. All of this comes from the local database and the current user.
 */
public class ChatDetailsLoader implements Callable<ChatDetailsEntity> {
    public final ChatPresenter presenter;
    public final int messageType;
    public final String sessionId;

    public ChatDetailsLoader(ChatPresenter presenter, int messageType, String sessionId){
        this.presenter =presenter;
        this.messageType = messageType;
        this.sessionId = sessionId;
    }

    @Override
    public ChatDetailsEntity call() throws Exception {

        ChatDetailsEntity chatDetailsEntity = new ChatDetailsEntity();
        List<FriendEntity> friendsDetails = new ArrayList<>();

        // Group chat: participants come from the group-member query, which is keyed by the current
        // user's id and this session.
        if (messageType == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            String sessionId = this.sessionId;
            List<FriendEntity> groupUserList = UserDatabase.getInstance().getFriendDetailsDao()
                    .queryGroupFriends(CommonEntity.getInstance().getUser().getId(), sessionId);
            if (groupUserList != null) {
                friendsDetails = groupUserList;
            }
            for (FriendEntity groupUser : friendsDetails) {
                // The role comes from the member whose userNo matches the current user. If several
                // match, the last one wins; if none match, the role stays unset.
                if (StringUtils.isEqual(groupUser.getUserNo(),
                        CommonEntity.getInstance().getUserNo())) {
                    chatDetailsEntity.setRole(groupUser.getRole());
                }
            }
        } else if (messageType == MessageType.CMD_SINGLE_CHAT_101.getObjectType()
                || messageType == MessageType.CMD_SYSTEM_INFORM_11.getObjectType() || messageType == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            // Single, system and stranger chats get exactly two entries: the current user first,
            // then the peer taken from the presenter's session.
            User user = CommonEntity.getInstance().getUser();
            FriendEntity friendDetailsEntity1 = new FriendEntity();
            friendDetailsEntity1.setNickName(user.getName());
            friendDetailsEntity1.setHeadpicImg(user.getHeadpicImg());
            friendDetailsEntity1.setUserNo(user.getUserNo());
            friendsDetails.add(friendDetailsEntity1);

            FriendEntity friendDetailsEntity2 = new FriendEntity();
            friendDetailsEntity2.setNickName(ChatPresenter.getSession(presenter).getSessionNickName());
            friendDetailsEntity2.setUserNo(ChatPresenter.getSession(presenter).getSessionNo());
            friendDetailsEntity2.setHeadpicImg(ChatPresenter.getSession(presenter).getSessionImg());
            friendsDetails.add(friendDetailsEntity2);
        }
        // Single and stranger chats are reclassified by the friend lookup: no friend row gives the
        // stranger type, otherwise the single-chat type. Every other type is passed through
        // unchanged.
        if (messageType == MessageType.CMD_SINGLE_CHAT_101.getObjectType() || messageType == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            if (UserDatabase.getInstance().getUserDao().queryFriend(CommonEntity.getInstance().getUser().getId(), sessionId) == null) {
                chatDetailsEntity.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
            } else {
                chatDetailsEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
            }
        } else {
            chatDetailsEntity.setObjectType(messageType);
        }
        chatDetailsEntity.setGroupUserList(friendsDetails);
        return chatDetailsEntity;
    }
}
