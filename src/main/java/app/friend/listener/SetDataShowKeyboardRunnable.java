/*
 * Runnable that raises the soft keyboard on SetDataActivity's mEtContent editor when run, so the
 * call can be posted or delayed.
 */
package app.friend.listener;

import app.keyboard.KeyboardUtils;

import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

public class SetDataShowKeyboardRunnable implements Runnable {

    public final SetDataActivity activity ;
    public SetDataShowKeyboardRunnable(SetDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.showSoftInput(activity.mEtContent);
    }
}
