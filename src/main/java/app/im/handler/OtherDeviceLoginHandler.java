package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;

import app.im.message.OtherDeviceLoginEvent;

import org.greenrobot.eventbus.EventBus;

import z.a.c_2;

/**
 * Passes the whole AppMessage on to UI subscribers, with no other handling.
 */
public class OtherDeviceLoginHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        c_2.c("其他设备登录,发送ui层处理");
        EventBus.getDefault().post(new OtherDeviceLoginEvent(message));
    }
}
