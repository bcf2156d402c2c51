/*
 * Builds the details model for a one-to-one chat from the server's friend-details response. It
 * replaces the activity's chat details with a fresh entity and copies the top-chat and mute flags.
 * It wraps the peer's nickname and avatar in a single FriendEntity, which becomes the whole member
 * list, and asks the activity to redraw.
 */
package app.chat.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailsLoadHandler extends ResponseObserver {
    public final ChatDetailsActivity chatActivity;

    public ChatDetailsLoadHandler(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity entity = (BaseEntity) result;
        // Empty data returns before anything is replaced, so the previous details and view stay as
        // they were.
        if (entity.getData() == null) {
            return;
        }
        FriendDetailsEntity response = (FriendDetailsEntity) entity.getData();
        ChatDetailsActivity.setChatDetails(chatActivity, new ChatDetailsEntity());

        ChatDetailsActivity.getChatDetails(chatActivity).setTopChat(response.isTopChat());
        ChatDetailsActivity.getChatDetails(chatActivity).setMuteNotify(response.isMuteNotify());

        FriendEntity friend = new FriendEntity();
        friend.setNickName(response.getNickName());
        friend.setHeadpicImg(response.getHeadpicImg());
        // The member's number comes from the activity's chat number, not from the response.
        friend.setUserNo(ChatDetailsActivity.getChatNo(chatActivity));

        List<FriendEntity> list = new ArrayList<>();
        list.add(friend);

        ChatDetailsActivity.getChatDetails(chatActivity).setGroupUserList(list);
        ChatDetailsActivity.refreshDetailsView(chatActivity);
    }
}
