/*
 * Wraps a notice of a login from another device in an OtherDeviceLoginEvent and posts it on the
 * EventBus, leaving all handling to subscribers.
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;

import app.im.message.OtherDeviceLoginEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OtherDeviceLoginHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.d("其他设备登录,发送ui层处理");
        EventBus.getDefault().post(new OtherDeviceLoginEvent(message));
    }
}
