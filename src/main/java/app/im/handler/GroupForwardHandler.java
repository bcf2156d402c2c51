/*
 * Converts a forwarded group message into a ContentMessage and posts it on the EventBus, stamped
 * as a group chat message delivered successfully for the current user.
 */
package app.im.handler;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GroupForwardHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.d("收到群聊转发消息，message=%s", message);
        ContentMessage bean = new ContentMessage();
        bean.setSeq(message.getSeq());
        bean.setMsgId(message.getMsgId());
        // The command is overwritten with the group chat type, so the posted bean carries that
        // command rather than the forward's own cmd.
        bean.setCmd(MessageType.CMD_GROUP_CHAT_201.getType());
        bean.setContentType(message.getContentType());
        bean.setFromNo(message.getFromNo());
        bean.setToNo(message.getToNo());
        // The session is keyed by the group number, not by toNo.
        bean.setSessionNo(message.getGroupNo());
        bean.setSendDate(message.getSendDate());
        bean.setUid(CommonEntity.getInstance().getUser().getId());

        // A null profile picture or nickname leaves the bean's own default untouched.
        if (message.getFromProfilePic() != null) {
            bean.setHeadpicImg(message.getFromProfilePic());
        }
        if (message.getFromNickName() != null) {
            bean.setName(message.getFromNickName());
        }
        bean.setStatusReport(MessageStatusEnum.success.ordinal());
        bean.setExt(message.getExt());
        bean.setContent(message.getContent());
        bean.setOffLineMessageStatus(message.isOffLineMessage());
        EventBus.getDefault().post(bean);
    }
}
