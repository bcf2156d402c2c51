/*
 * Turns a confirmed share into an outgoing chat card message for one friend and hands it to the
 * chat fragment's send listener.
 */
package app.chat.listener2;

import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import app.view.ShareSessionListener;

public class ChatCardShareCallback implements ShareSessionListener {
    public final ChatFunctionFragment fragment;
    public final FriendEntity friend;

    public ChatCardShareCallback(ChatFunctionFragment fragment,FriendEntity friend) {
        this.fragment = fragment;
        this.friend = friend;
    }

    /**
     * The unionStr argument is not read. The card carries only the friend given at construction
     * and the CARD content type. If the fragment has no send listener, the message is dropped
     * silently.
     */
    @Override public void onConfirm(String unionStr) {
        MessageInfo infos = new MessageInfo();
        infos.setFriendEntity(friend);
        infos.setContentType(MessageContentType.CARD.getMsgContentType());
        if (fragment.getSendMessageListener() != null) {
            fragment.getSendMessageListener().onMessageReceived(infos);
        }
    }
}
