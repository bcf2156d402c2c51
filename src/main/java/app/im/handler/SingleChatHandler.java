/*
 * Converts an incoming single or stranger chat message (101, 401) with the relay conversion and
 * posts it on EventBus. The session is the sender's number.
 */
package app.im.handler;

import com.nordelor.common.entity.ContentMessage;
import com.solsanix.th_im_lib.bean.AppMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 用于接收别人发送给自己的消息
 */
public class SingleChatHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.i("收到单聊消息，message=" + message);
        ContentMessage content = ContentMessageConverter.toRelayContent(message);
        EventBus.getDefault().post(content);
    }
}
