/*
 * Callback invoked once for each MessageInfo received.
 */
package i.o.a.b.live;

import com.solsanix.chat.bean.MessageInfo;

public interface MessageListener {
    void onMessageReceived(MessageInfo messageInfo);
}
