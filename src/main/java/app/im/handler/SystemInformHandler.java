/*
 * Converts a system inform message (11) with the system conversion and posts the resulting
 * ContentMessage on EventBus.
 */
package app.im.handler;

import com.nordelor.common.entity.ContentMessage;
import com.solsanix.th_im_lib.bean.AppMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 系统消息
 */
public class SystemInformHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.i("收到系统消息 %s", message);
        ContentMessage content = ContentMessageConverter.toSystemContent(message);
        EventBus.getDefault().post(content);
    }
}
