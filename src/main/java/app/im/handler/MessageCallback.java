package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;

/**
 * 消息回调
 */
public interface MessageCallback {
    /**
     * 接收到消息
     */
    void onMessage(AppMessage message);
}
