/*
 * Sends a contact card once the user confirms the forward dialog opened from
 * BaseChatFragment.onActivityResult. It builds an AppMessage with a fresh random seq, the current
 * time, the sender's number, the session number and the card friend's user number, and hands it to
 * MessageDispatcher. It then converts the message to a ContentMessage, adds it to the chat
 * presenter and posts it on the EventBus so other listeners see the sent card.
 */
package app.chat.listener2;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.CommonUtils;
import app.im.client.MessageDispatcher;
import app.chat.sync.ChatUtils;
import app.view.ShareSessionListener;

import org.greenrobot.eventbus.EventBus;

public class FriendCardSendCallback implements ShareSessionListener {
    public final BaseChatFragment chatFragment;
    public final FriendEntity friend;

    public FriendCardSendCallback(BaseChatFragment chatFragment, FriendEntity friend) {
        this.chatFragment = chatFragment;
        this.friend = friend;
    }

    @Override
    public void onConfirm(String remark) {
        AppMessage message = new AppMessage();
        message.setSeq(CommonUtils.randomUuid());
        // A single-chat session sends the single-card type. Every other object type is treated as
        // a group and sends the group-card type.
        if (chatFragment.mSessionEntity.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            message.setCmd(MessageType.CMD_SINGLE_SEND_CARD_110.getType());
            message.setObjectType(MessageType.CMD_SINGLE_SEND_CARD_110.getObjectType());
        } else {
            message.setCmd(MessageType.CMD_GROUP_SEND_CARD_211.getType());
            message.setObjectType(MessageType.CMD_GROUP_SEND_CARD_211.getObjectType());
        }
        message.setSendDate(System.currentTimeMillis());
        message.setUserNo(CommonEntity.getInstance().getUserNo());
        message.setObjectNo(chatFragment.mSessionEntity.getSessionNo());
        message.setFriendNo(friend.getUserNo());//名片的用户ID
        MessageDispatcher.getInstance().sendMsg(message);
        ContentMessage messageEntity = ChatUtils.toCardMessage(message, friend, chatFragment.mSessionEntity.getSessionNo());
        chatFragment.mMessageMainPresenter.getPresenter().addMessage(messageEntity);
        EventBus.getDefault().post(messageEntity);
    }
}
