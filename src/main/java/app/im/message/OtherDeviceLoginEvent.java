/*
 * EventBus event carrying the raw AppMessage of a login from another device, as posted by
 * OtherDeviceLoginHandler.
 */
package app.im.message;

import com.solsanix.th_im_lib.bean.AppMessage;

public class OtherDeviceLoginEvent {
    public AppMessage message;

    public OtherDeviceLoginEvent(AppMessage message) {
        this.message = message;
    }

    public AppMessage getMessage() {
        return message;
    }

    public void setMessage(AppMessage message) {
        this.message = message;
    }
}
