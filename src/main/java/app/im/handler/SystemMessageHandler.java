/*
 * Routes system messages by command type to EventBus posts. Group-side commands are converted with
 * toChatContent, while private, stranger and friend-agree commands use toRelayContent. The group,
 * private and stranger system texts pass through shouldPost, which shows toast-type content on
 * screen instead of posting it as an event. Command types without a case are ignored.
 */
package app.im.handler;

import app.util2.ToastUtils;

import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.im.message.FriendAgreeEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SystemMessageHandler extends MessageHandler {

    /**
     * When the content type is TOASH, shows the content as a toast and returns false, so that
     * message never reaches subscribers; any other content type returns true with no side effect.
     */
    private boolean shouldPost(ContentMessage bean) {
        if (bean.getContentType() == MessageContentType.TOASH.getMsgContentType()) {
            ToastUtils.show(bean.getContent());
            return false;
        }
        return true;
    }

    @Override
    public void handle(AppMessage message) {
        // The cmd is mapped to a MessageType enum constant; only the twelve constants listed below
        // produce any output.
        switch (MessageType.getMessageType(message.getCmd())) {
            case CMD_GROUP_CHAT_SYSTEM_202:
                Timber.d("收到[系统消息][群聊系统消息]，message=%s", message);
                ContentMessage bean = ContentMessageConverter.toChatContent(message);
                if (shouldPost(bean)) {
                    EventBus.getDefault().post(bean);
                }
                break;
            // Kick-out, mute, invite and pin commands are posted without going through shouldPost,
            // so toast-type content on them is still delivered as a message.
            case CMD_MEMBER_KICK_OUT_205:
                // 被踢出群
                Timber.d("收到[系统消息][被踢出群]，message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toChatContent(message));
                break;
            case CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206:
                // 群禁言
                Timber.d("收到[系统消息][群禁言]，message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toChatContent(message));
                break;
            case CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207:
                // 群禁言解除
                Timber.d("收到[系统消息][群禁言解除]，message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toChatContent(message));
                break;
            // Uses the relay conversion, as do the private, stranger and friend-agree cases below.
            case CMD_SINGLE_no_friend_105:
                // 不是好友
                Timber.d("收到[系统消息] [不是好友],message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toRelayContent(message));
                break;
            case CMD_GROUP_INVITE_NEED_CONFIRM_204:
                // 群邀请
                Timber.d("收到[系统消息] [群邀请],message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toChatContent(message));
                break;
            // Private-chat system texts are filtered like the group system texts; toast content
            // stops here.
            case CMD_SINGLE_SYSTEM_102:
                Timber.d("收到[系统消息] [私聊系统消息],message=%s", message);
                ContentMessage contentMessage = ContentMessageConverter.toRelayContent(message);
                if (shouldPost(contentMessage)) {
                    EventBus.getDefault().post(contentMessage);
                }
                break;
            case CMD_STRANGER_CHAT_SYSTEM_402:
                Timber.d("收到[系统消息] [陌生人系统消息],message=%s", message);
                ContentMessage contentMessage_402 = ContentMessageConverter.toRelayContent(message);
                if (shouldPost(contentMessage_402)) {
                    EventBus.getDefault().post(contentMessage_402);
                }
                break;
            case CMD_GROUP_TOP_ALLOW_212:
                // 强制置顶
                Timber.d("收到[系统消息] [群强制置顶开启],message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toChatContent(message));
                break;
            case CMD_GROUP_TOP_NO_ALLOW_213:
                // 取消强制置顶
                Timber.d("收到[系统消息] [群强制置顶取消],message=%s", message);
                EventBus.getDefault().post(ContentMessageConverter.toChatContent(message));
                break;
            case CMD_FRIEND_AGREE_111:
                Timber.d("收到[系统消息] [好友同意加好友申请],message=%s", message);
                // Status is forced to success on the converted message, and it is posted before
                // FriendAgreeEvent, so subscribers receive the message before the friend list
                // refresh request.
                BaseMessage msg = ContentMessageConverter.toRelayContent(message);
                msg.setStatusReport(MessageStatusEnum.success.ordinal());
                EventBus.getDefault().post(msg);
                // 要求更新好友列表
                EventBus.getDefault().post(new FriendAgreeEvent());
                break;
            case CMD_GROUP_REFRESH_GROUP_214:
                // 后端通知更新群消息
                Timber.d("收到[系统消息] [后端通知更新群消息],message=%s", message);
                // Refresh notices reach subscribers as an ordinary chat content message; no
                // separate refresh event is posted.
                ContentMessage groupContent = ContentMessageConverter.toChatContent(message);
                EventBus.getDefault().post(groupContent);
                break;
        }
    }
}
