/*
 * Stores an outgoing text message and announces it. It runs on the background thread chosen by
 * MessageSendListener. For text messages it builds a ContentMessage through the message fragment,
 * turns it into a stored message, inserts that into the database, and posts it on the EventBus
 * with a sending status.
 */
package app.comment.dialog;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.utils.view.dialog.MessageDialogFragment2;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class TextMessageSaveConsumer implements Consumer<MessageInfo> {

    public final MessageSendListener sender;

    public TextMessageSaveConsumer(MessageSendListener sender) {
        this.sender = sender;
    }

    @Override
    public void accept(MessageInfo msg) throws Exception {
        // Only TEXT is handled; every other content type is dropped without being saved or posted.
        switch (MessageContentType.getMsgContentType(msg.getContentType())) {
            case TEXT:
                ContentMessage mEntity = MessageDialogFragment2.createMessage(sender.messageFragment, msg.getContentType(), msg.getContent());
                BaseMessage textMessage = sender.messageFragment.storeMessage(mEntity);
                // This insert is a database write, which is why MessageSendListener runs this
                // consumer off the main thread.
                Long msgId = UserDatabase.getInstance().getGroupUserDao().insert(textMessage);
                // The id is set only when the insert returns one; otherwise the message keeps the
                // id it had.
                if (msgId != null) {
                    textMessage.setId(msgId);
                }
                // The enum's ordinal is stored, not the enum value.
                textMessage.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
                // The message is posted after it has been saved and given its status.
                EventBus.getDefault().post(textMessage);
                break;
            default:
                break;
        }
    }
}
