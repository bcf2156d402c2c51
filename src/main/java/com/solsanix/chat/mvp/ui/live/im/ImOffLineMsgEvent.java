/*
 * Holds one ImUserBean as the payload of an offline-message event.
 */
package com.solsanix.chat.mvp.ui.live.im;

/**
 * <p>描述：离线消息事件</p>
 */
public class ImOffLineMsgEvent {

    public ImUserBean mBean;

    public ImOffLineMsgEvent(ImUserBean bean) {
        mBean = bean;
    }
}
