/*
 * Turns each group chat message into a ContentMessage through
 * ContentMessageConverter.toChatContent and posts it on the EventBus, with no filtering or
 * storage.
 */
package app.im.handler;

import com.nordelor.common.entity.ContentMessage;
import com.solsanix.th_im_lib.bean.AppMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GroupMessageHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.d("收到群聊消息，message=%s", message);
        ContentMessage bean = ContentMessageConverter.toChatContent(message);
        EventBus.getDefault().post(bean);
    }
}
