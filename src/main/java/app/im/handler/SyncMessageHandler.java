/*
 * Handles a 112 sync message and posts it on EventBus as a ContentMessage. It carries the
 * message's original cmd, so subscribers treat it as that chat type. The session number is the
 * group number when present, otherwise the receiver number. This means a synced single-chat
 * message lands in the conversation with its recipient.
 */
package app.im.handler;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.th_im_lib.bean.AppMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SyncMessageHandler extends MessageHandler {


    @Override
    public void handle(AppMessage message) {
        Timber.i("收到同步消息消息，message=" + message);
        ContentMessage content = new ContentMessage();

        // When seq is null, msgId is used. For example, msgId m3 with no seq gives seq m3.
        content.setSeq(message.getSeq() == null ? message.getMsgId() : message.getSeq());
        // 设置该消息mid
        content.setMsgId(message.getMsgId());
        // 使用原始消息类型
        content.setCmd(message.getOriginalCmd());
        // 内容类型
        content.setContentType(message.getContentType());
        // 发送人
        content.setFromNo(message.getFromNo());
        // 接收人
        content.setToNo(message.getToNo());

        //  设置所属会话
        content.setSessionNo(message.getGroupNo() != null ? message.getGroupNo() : message.getToNo());
        content.setSendDate(message.getSendDate());

        // 设置业务状态
        content.setStatusReport(MessageStatusEnum.success.ordinal());
        content.setExt(message.getExt());
        content.setContent(message.getContent());
        // Requires a logged-in user in CommonEntity, because its id is read without a null check.
        content.setUid(CommonEntity.getInstance().getUser().getId());
        content.setOffLineMessageStatus(message.isOffLineMessage());
        EventBus.getDefault().post(content);

    }
}
