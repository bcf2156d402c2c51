/*
 * Singleton MessageSender that turns outgoing app messages into AppMessage objects and hands
 * outgoing and received messages to TaskExecutor as SendMessageTask or ReceivedMessageTask
 * runnables. Conversion happens on the calling thread; sending and handling happen inside the
 * tasks.
 */
package app.im.client;

import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.th_im_lib.bean.AppMessage;

import app.util2.TaskExecutor;

public class MessageDispatcher implements MessageSender {

    public static final String TAG = "i";

    public MessageDispatcher() {
    }

    /**
     * The JVM creates INSTANCE when this nested class is first used, on the first getInstance
     * call, and class initialization makes that happen once; the public constructor still allows
     * other instances.
     */
    private static class InstanceHolder {
        public static final MessageSender INSTANCE = new MessageDispatcher();

        public static MessageSender getInstance() {
            return INSTANCE;
        }

    }

    public static MessageSender getInstance() {
        return MessageDispatcher.InstanceHolder.getInstance();
    }

    @Override
    public void sendMsg(AppMessage message) {
        TaskExecutor.execute(new SendMessageTask(this, message));
    }

    @Override
    public void onSessionEvent(String sessionId) {

    }

    @Override
    public void handleReceivedMessage(AppMessage msg) {
        TaskExecutor.execute(new ReceivedMessageTask(this, msg));
    }

    @Override
    public void sendContentMessage(ContentMessage contentMessage) {
        AppMessage appMessage = MessageConverter.contentToAppMessage(contentMessage);
        sendMsg(appMessage);
    }


    @Override
    public void sendBaseMessage(BaseMessage baseMessage) {
        AppMessage appMessage = MessageConverter.baseToAppMessage(baseMessage);
        sendMsg(appMessage);
    }

}
