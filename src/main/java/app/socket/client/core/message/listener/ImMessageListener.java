/*
 * Callback for each AppMessage delivered over the IM connection.
 */
package app.socket.client.core.message.listener;

import com.solsanix.th_im_lib.bean.AppMessage;

/** Receives the messages that arrive over the IM connection. */
public interface ImMessageListener {
    void onMessage(AppMessage message);
}
