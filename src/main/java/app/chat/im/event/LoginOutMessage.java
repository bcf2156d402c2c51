package app.chat.im.event;

import com.solsanix.th_im_lib.bean.AppMessage;

/** Posted when the IM server signs this device out (another login took the session). */
public class LoginOutMessage {
    public final AppMessage message;

    public LoginOutMessage(AppMessage message) {
        this.message = message;
    }

    public AppMessage getMessage() {
        return message;
    }
}
