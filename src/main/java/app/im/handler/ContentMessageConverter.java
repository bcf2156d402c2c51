/*
 * Static helpers that copy an incoming AppMessage into a new ContentMessage, which the handlers
 * then post or collect into a list. The single-chat, system and offline-list handlers choose a
 * converter by command type. All three converters set uid to the current user's id, set
 * statusReport to the ordinal of MessageStatusEnum.success, and copy content, ext and the offline
 * flag. They differ in the session number and extra fields: the chat converter uses the group
 * number and adds the sender's avatar and nickname, while the relay and system converters use the
 * sender number.
 */
package app.im.handler;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.th_im_lib.bean.AppMessage;

public class ContentMessageConverter {

    /**
     * Used for group chat and group system messages (201, 202) from the offline list. Avatar and
     * nickname are written only when non-null, so a missing value leaves the ContentMessage
     * default instead of null. CommonEntity must hold a logged-in user, because getUser().getId()
     * is read without a null check.
     */
    public static ContentMessage toChatContent(AppMessage message) {
        ContentMessage content = new ContentMessage();
        content.setMsgId(message.getMsgId());
        // 设置当前uid
        content.setUid(CommonEntity.getInstance().getUser().getId());
        content.setSeq(message.getSeq());
        content.setCmd(message.getCmd());
        //设置对方的唯一标识
        content.setToNo(message.getToNo());
        //设置对方的头像
        if (message.getFromProfilePic() != null) {
            content.setHeadpicImg(message.getFromProfilePic());
        }
        //设置对方的昵称
        if (message.getFromNickName() != null) {
            content.setName(message.getFromNickName());
        }
        content.setContentType(message.getContentType());
        content.setContent(message.getContent());
        content.setSendDate(message.getSendDate());
        //设置对方的唯一标识
        content.setFromNo(message.getFromNo());
        content.setSessionNo(message.getGroupNo());
        content.setOffLineMessageStatus(message.isOffLineMessage());
        //设置该信业务数据状态
        content.setStatusReport(MessageStatusEnum.success.ordinal());
        content.setExt(message.getExt());
        return content;
    }

    /**
     * Covers single, stranger and single-system messages. It sets no name or avatar, and it takes
     * the session number from fromNo rather than groupNo. For example, a message from A to the
     * current user lands in session A.
     */
    public static ContentMessage toRelayContent(AppMessage message) {
        ContentMessage content = new ContentMessage();
        // 设置该消息seq
        content.setSeq(message.getSeq());
        // 设置该消息mid
        content.setMsgId(message.getMsgId());
        // 消息类型
        content.setCmd(message.getCmd());
        // 内容类型
        content.setContentType(message.getContentType());
        // 发送人
        content.setFromNo(message.getFromNo());
        // 接收人
        content.setToNo(message.getToNo());
        // 发送时间
        content.setSendDate(message.getSendDate());
        // 所属会话 这里仅用来区分去重标识
        content.setSessionNo(message.getFromNo());
        // 设置业务状态
        content.setStatusReport(MessageStatusEnum.success.ordinal());
        // 扩展字段
        content.setExt(message.getExt());
        // 消息体
        content.setContent(message.getContent());
        // 设置自己的id
        content.setUid(CommonEntity.getInstance().getUser().getId());
        content.setOffLineMessageStatus(message.isOffLineMessage());
        return content;
    }

    /**
     * Same fields as toRelayContent except for seq. When seq is null, msgId is used instead. For
     * example, seq null and msgId m1 give seq m1, so a system notice without a sequence still gets
     * one.
     */
    public static ContentMessage toSystemContent(AppMessage message) {
        ContentMessage content = new ContentMessage();
        // 设置该消息seq
        content.setSeq(message.getSeq() == null ? message.getMsgId() : message.getSeq());
        // 设置该消息mid
        content.setMsgId(message.getMsgId());
        // 消息类型
        content.setCmd(message.getCmd());
        // 内容类型
        content.setContentType(message.getContentType());
        // 发送人
        content.setFromNo(message.getFromNo());
        // 接收人
        content.setToNo(message.getToNo());
        // 发送时间
        content.setSendDate(message.getSendDate());
        // 所属会话 这里仅用来区分去重标识
        content.setSessionNo(message.getFromNo());
        // 设置业务状态
        content.setStatusReport(MessageStatusEnum.success.ordinal());
        // 扩展字段
        content.setExt(message.getExt());
        // 消息体
        content.setContent(message.getContent());
        // 设置自己的id
        content.setUid(CommonEntity.getInstance().getUser().getId());
        content.setOffLineMessageStatus(message.isOffLineMessage());
        return content;
    }


}
