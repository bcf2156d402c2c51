/*
 * Runnable that sends one AppMessage through ConnectionManager when it reports a connection at run
 * time; otherwise the message is logged as failed and dropped, with no retry here.
 */
package app.im.client;

import com.solsanix.th_im_lib.bean.AppMessage;

import timber.log.Timber;

public class SendMessageTask implements Runnable {

    public final MessageDispatcher dispatcher;

    public final AppMessage message;

    public SendMessageTask(MessageDispatcher dispatcher, AppMessage message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public void run() {
        if (ConnectionManager.getInstance().isConnected()) {
            ConnectionManager.getInstance().sendMessage(message);
        }else {
            Timber.e("发送消息失败");
        }

    }
}
