/*
 * Turns a message relayed to the current user (109 or 405) into a ContentMessage and posts it on
 * EventBus. It swaps the parties: the message's toNo becomes fromNo, and its fromNo becomes toNo.
 * The session number is set to the original sender.
 */
package app.im.handler;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 用于接收转发给自己的消息
 */
public class RelayHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.i("收到单聊转发消息，message=" + message);
        ContentMessage content = new ContentMessage();

        // When seq is null, msgId is used. For example, msgId m7 with no seq gives seq m7.
        content.setSeq(message.getSeq() == null ? message.getMsgId() : message.getSeq());
        // 设置该消息mid
        content.setMsgId(message.getMsgId());
        // Maps the relay cmd to its chat counterpart: 109 becomes 101, and 405 becomes 401. Any
        // other cmd leaves the ContentMessage cmd at its default.
        if (message.getCmd() == MessageType.CMD_SINGLE_RVC_CANCEL_109.getType()) {
            content.setCmd(MessageType.CMD_SINGLE_CHAT_101.getType());
        } else if (message.getCmd() == MessageType.CMD_STRANGER_RELAY_MESSAGE_ME_405.getType()) {
            content.setCmd(MessageType.CMD_STRANGER_CHAT_401.getType());
        }
        // 内容类型
        content.setContentType(message.getContentType());
        // 发送人
        content.setFromNo(message.getToNo());
        // 接收人
        content.setToNo(message.getFromNo());
        // 发送时间
        content.setSendDate(message.getSendDate());
        // 所属会话
        content.setSessionNo(message.getFromNo());
        // 设置业务状态
        content.setStatusReport(MessageStatusEnum.success.ordinal());
        content.setExt(message.getExt());
        if (content.getContentType() == MessageContentType.TEXT.getMsgContentType()) {
            String result = message.getContent();
            CommonUtils.identityText(result);
            content.setContent(result);
        } else {
            content.setContent(message.getContent());
        }
        // Requires a logged-in user in CommonEntity, because its id is read without a null check.
        content.setUid(CommonEntity.getInstance().getUser().getId());
        content.setOffLineMessageStatus(message.isOffLineMessage());
        EventBus.getDefault().post(content);
    }
}
