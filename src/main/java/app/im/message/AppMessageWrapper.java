/*
 * Holds a single AppMessage in a mutable public field, with a plain getter and setter, so it can
 * be passed along as one object.
 */
package app.im.message;

import com.solsanix.th_im_lib.bean.AppMessage;

public class AppMessageWrapper {
    public AppMessage message;

    public AppMessageWrapper(AppMessage message) {
        this.message = message;
    }

    public AppMessage getMessage() {
        return message;
    }

    public void setMessage(AppMessage message) {
        this.message = message;
    }
}
