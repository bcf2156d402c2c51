/*
 * Event wrapper holding one received AppMessage in a mutable public field, with a getter and
 * setter, so it can be posted as a single object.
 */
package app.im.message;

import com.solsanix.th_im_lib.bean.AppMessage;

public class ReceivedMessageEvent {
    public AppMessage message;

    public ReceivedMessageEvent(AppMessage message) {
        this.message = message;
    }

    public AppMessage getMessage() {
        return message;
    }

    public void setMessage(AppMessage message) {
        this.message = message;
    }
}
