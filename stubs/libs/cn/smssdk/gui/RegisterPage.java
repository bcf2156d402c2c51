// Stand-in for Mob SMSSDK's RegisterPage (its phone-number screen; see SMSSDK): show() hands the
// callback to SMSSDK, so the outcome of the codes the user asks for reaches it.
package cn.smssdk.gui;

import android.content.Context;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public class RegisterPage {
    EventHandler callback;

    public void setRegisterCallback(EventHandler callback) {
        this.callback = callback;
    }

    /**
     * Opens nothing; SMSSDK's RegisterPage shows its phone-number screen.
     */
    public void show(Context context) {
        if (context == null) throw new IllegalStateException("no context to show the page in");
        SMSSDK.registerEventHandler(callback);
    }
}
