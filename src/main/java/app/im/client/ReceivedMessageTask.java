/*
 * Runnable that handles one received AppMessage: it drops messages whose id is already stored,
 * then passes the rest to the handler registered for its command.
 */
package app.im.client;

import com.nordelor.common.dao.UserDatabase;
import com.solsanix.th_im_lib.bean.AppMessage;

import app.im.handler.HandlerRegistry;
import app.im.handler.MessageCallback;

import timber.log.Timber;

public class ReceivedMessageTask implements Runnable {

    public final MessageDispatcher dispatcher;

    public final AppMessage message;

    public ReceivedMessageTask(MessageDispatcher dispatcher, AppMessage message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // skip messages already stored in the database
            if (message.getMsgId() != null && UserDatabase.getInstance().getGroupUserDao().findByMsgId(message.getMsgId()) != null) {
                Timber.d("[长连接去重][查数据库发现重复存在] migid =%");
                return;
            }
            MessageCallback handler = HandlerRegistry.getHandler(message.getCmd());
            if (handler != null) {
                handler.onMessage(message);
            } else {
                Timber.e("未找到消息处理handler，msgType=%s", message.getCmd());
            }
        } catch (Exception e) {
            Timber.e("消息处理出错，reason=%s ###message =%s", e.getMessage(), message);
        }
    }
}
