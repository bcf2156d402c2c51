/*
 * Packs session settings from the server into a ChatOptions and posts it on EventBus. The mute
 * flag goes to visible, the pin flag to enabled, the picture to title, the object name to
 * subtitle, and the object number to name.
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;

import app.im.message.ChatOptions;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 用于接收会话业务数据信息
 * 用于存放会话是否存在免打扰，顶置消息
 */
public class SessionProfileHandler extends MessageHandler {

    @Override
    public void handle(AppMessage message) {
        Timber.i("会话资料处理");
        ChatOptions ChatOptions = new ChatOptions();
        // A null Boolean from the server becomes false here and for the pin flag below.
        ChatOptions.setVisible(message.getMuteNotify() == null ? false : message.getMuteNotify());
        ChatOptions.setTitle(message.getProfilePic());
        ChatOptions.setSubtitle(message.getObjectName());
        ChatOptions.setEnabled(message.getTopChat() == null ? false : message.getTopChat());
        ChatOptions.setName(message.getObjectNo());
        EventBus.getDefault().post(ChatOptions);
    }
}
