/*
 * Base for every handler here: onMessage simply forwards to handle, which each subclass
 * implements.
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;

public abstract class MessageHandler implements MessageCallback {
    @Override
    public void onMessage(AppMessage message) {
        handle(message);
    }

    public abstract void handle(AppMessage message);
}
