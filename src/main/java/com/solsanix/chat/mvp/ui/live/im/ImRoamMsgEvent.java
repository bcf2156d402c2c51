/*
 * Holds one ImUserBean as the payload of a roaming-message event.
 */
package com.solsanix.chat.mvp.ui.live.im;

/**
 * <p>描述：漫游消息事件</p>
 */
public class ImRoamMsgEvent {

    public ImUserBean mBean;

    public ImRoamMsgEvent(ImUserBean bean) {
        mBean = bean;
    }
}
