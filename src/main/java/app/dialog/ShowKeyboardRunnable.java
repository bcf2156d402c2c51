/*
 * Runnable that asks KeyboardUtils to show the soft keyboard for one EditText;
 * showCommodityGroupEditDialog posts it 500 ms after showing its dialog.
 */
package app.dialog;

import android.widget.EditText;

import app.keyboard.KeyboardUtils;

public final class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;

    public ShowKeyboardRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        KeyboardUtils.showSoftInput(editText);
    }
}
