/*
 * Routes call signalling to EventBus. Each kind goes out as a different event type, so subscribers
 * can tell invitations from cancellations by type alone.
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.im.message.AppMessageWrapper;
import app.im.message.ReceivedMessageEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class VideoCallHandler extends MessageHandler {

    @Override
    public void handle(AppMessage message) {
        // A 107 invitation is wrapped in AppMessageWrapper, and a 108 cancel or hang-up in
        // ReceivedMessageEvent. Any other cmd falls through and posts nothing.
        switch (MessageType.getMessageType(message.getCmd())) {
            case CMD_SINGLE_RVC_MESSAGE_107:
                Timber.i("收到视频语音邀请消息");
                EventBus.getDefault().post(new AppMessageWrapper(message));
                break;
            case CMD_SINGLE_RVC_CANCEL_108:
                Timber.i("收到视频取消或者挂断消息");
                EventBus.getDefault().post(new ReceivedMessageEvent(message));
                break;
        }
    }
}
