/*
 * Merges a group-details reply into the session. New members are added to the shared group user
 * map, the caller's role is stored on the presenter, and the session's member data is then updated
 * from the same reply.
 */
package app.chat.session;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.FriendEntity;

import app.network.ResponseObserver;

/**
 * 群聊信息
 */
public class GroupInfoCallback extends ResponseObserver {

    public final ChatSessionPresenter panel;

    public GroupInfoCallback (ChatSessionPresenter panel) {
        this.panel = panel;
    }

    @Override
    public void onHandleSuccess (Object o) {
        BaseEntity baseEntity = (BaseEntity) o;
        if (baseEntity.getData() == null) {
            return;
        }

        for (FriendEntity mFriendEntity : ((ChatDetailsEntity)
                baseEntity.getData()).getGroupUserList()) {
            // Members already in the map keep their existing entry; only unseen user numbers are
            // added.
            if (!ChatSessionPresenter.getGroupUsers(panel).containsKey(mFriendEntity.getUserNo())) {
                ChatSessionPresenter.getGroupUsers(panel)
                        .put(mFriendEntity.getUserNo(), mFriendEntity);
            }
        }

        panel.role = ((ChatDetailsEntity) baseEntity.getData()).getRole();
        ChatSessionPresenter. updateSessionMembers(panel, ChatSessionPresenter.getSession(panel), (ChatDetailsEntity) baseEntity.getData());
    }

    /**
     * Left empty and without a call to super, so this case does nothing here.
     */
    @Override
    public void onHandlerExcessive (BaseEntity baseEntity) {

    }
}
