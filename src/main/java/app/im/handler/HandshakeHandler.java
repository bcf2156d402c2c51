/*
 * Reacts to the server's handshake reply. A successful reply signals the TCP client's connection
 * status callback, and a rejected reply posts a LoginFailedMessage on the EventBus.
 */
package app.im.handler;

import com.nordelor.common.entity.LoginFailedMessage;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.listener.IMSConnectStatusCallback;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class HandshakeHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        Timber.d("握手成功,发送ui层处理");
        if (message.getOk()) {
            IMSConnectStatusCallback imSConnectStatusCallback = NettyTcpClient.getInstance().getImSConnectStatusCallback();
            // The callback may not be registered; in that case a successful handshake produces no
            // notification.
            if (imSConnectStatusCallback != null) {
                imSConnectStatusCallback.onConnectedSign();
            }
        } else {
            EventBus.getDefault().post(new LoginFailedMessage());
        }
    }
}
