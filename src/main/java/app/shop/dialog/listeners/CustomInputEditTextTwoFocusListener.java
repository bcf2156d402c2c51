/*
 * Click listener that gives input focus to the content field returned by
 * CustomInputEditTextTwo.etContentOf for the stored editText, whichever view the click came from.
 */
package app.shop.dialog.listeners;

import android.view.View;

import com.solsanix.shop.custom.CustomInputEditTextTwo;

public class CustomInputEditTextTwoFocusListener implements View.OnClickListener {
    public final CustomInputEditTextTwo editText;

    public CustomInputEditTextTwoFocusListener(CustomInputEditTextTwo editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        CustomInputEditTextTwo.etContentOf(editText).requestFocus();
    }
}
