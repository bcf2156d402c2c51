/*
 * Contract for sending app messages or raw AppMessages and for handling received ones;
 * MessageDispatcher implements it.
 */
package app.im.client;

import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.th_im_lib.bean.AppMessage;

public interface MessageSender {

    void sendBaseMessage(BaseMessage baseMessage);


    void sendContentMessage(ContentMessage contentMessage);

    void handleReceivedMessage(AppMessage msg);

    void sendMsg(AppMessage message);

    void onSessionEvent(String sessionId);
}
