/*
 * Builds the IM library's AppMessage from the app's ContentMessage or BaseMessage before sending.
 * Both converters copy sequence, command, content type, sender and send date, copy ext only when
 * it is non-empty and content only when non-null, then call applyRouting, which picks the
 * recipient fields from the command. Fields not copied stay at whatever a new AppMessage holds.
 */
package app.im.client;

import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.CommonUtils;
import app.util2.StringUtils;

public class MessageConverter {

    public static AppMessage emptyAppMessage(AppMessage message) {
        return new AppMessage();
    }

    public static AppMessage contentToAppMessage(ContentMessage contentMessage) {
        AppMessage message = new AppMessage();
        message.setSeq(contentMessage.getSeq());
        message.setCmd(contentMessage.getCmd());
        message.setContentType(contentMessage.getContentType());
        message.setFromNo(contentMessage.getFromNo());
        message.setSendDate(contentMessage.getSendDate());
        // An empty ext is not copied, so the AppMessage keeps its own value for that field.
        if (StringUtils.isNotEmpty((Object)contentMessage.getExt())) {
            message.setExt(contentMessage.getExt());
        }
        if (contentMessage.getContent() != null) {
            // This branch takes text content of group, single and stranger chats; command 108 is
            // handled next with any content type, and every other command copies content directly.
            if ((contentMessage.getCmd() == MessageType.CMD_GROUP_CHAT_201.getType() || contentMessage.getCmd() == MessageType.CMD_SINGLE_CHAT_101.getType() || contentMessage.getCmd() == MessageType.CMD_STRANGER_CHAT_401.getType()) && contentMessage.getContentType() == MessageContentType.TEXT.getMsgContentType()) {
                String contentString = contentMessage.getContent();
                // the result is not used; the original content is sent
                CommonUtils.identityString(contentString);
                message.setContent(contentString);
            } else if (contentMessage.getCmd() == MessageType.CMD_SINGLE_RVC_CANCEL_108.getType()) {
                String contentString = contentMessage.getContent();
                CommonUtils.identityString(contentString);
                message.setContent(contentString);
            } else {
                message.setContent(contentMessage.getContent());
            }
        }
        applyRouting(message,contentMessage.getToNo(),contentMessage.getSessionNo());
        return message;
    }

    /**
     * Relies on the command already being set on the message. Group chat 201 puts toNo into the
     * group number and leaves toNo unset; group @ 208 sets both, e.g. toNo "u1" and sessionNo "g9"
     * give groupNo "g9" and toNo "u1"; any other command sets only toNo.
     */
    public static void applyRouting(AppMessage message, String toNo, String sessionNo) {
        if (message.getCmd() == MessageType.CMD_GROUP_CHAT_201.getType()) {
            message.setGroupNo(toNo);
        } else if (message.getCmd() == MessageType.CMD_GROUP_AT_208.getType()) {
            message.setGroupNo(sessionNo);
            message.setToNo(toNo);
        } else {
            message.setToNo(toNo);
        }
    }

    /**
     * Same copying as contentToAppMessage but without the per-command content branches; non-null
     * content is copied as is.
     */
    public static AppMessage baseToAppMessage(BaseMessage baseMessage) {
        AppMessage message = new AppMessage();
        message.setSeq(baseMessage.getSeq());
        message.setCmd(baseMessage.getCmd());
        message.setContentType(baseMessage.getContentType());
        message.setFromNo(baseMessage.getFromNo());
        message.setSendDate(baseMessage.getSendDate());
        if (StringUtils.isNotEmpty((Object)baseMessage.getExt())) {
            message.setExt(baseMessage.getExt());
        }
        if (baseMessage.getContent() != null) {
                message.setContent(baseMessage.getContent());
        }
        applyRouting(message,baseMessage.getToNo(),baseMessage.getSessionNo());
        return message;
    }
}
