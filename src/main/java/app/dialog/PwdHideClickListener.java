/*
 * Click handler that hides the given password keypad view by setting it to GONE.
 */
package app.dialog;

import android.view.View;

import com.nordelor.common.custom.PwdInputMethodView;

public class PwdHideClickListener implements View.OnClickListener {
    public final PwdInputMethodView inputView;

    public PwdHideClickListener(PwdInputMethodView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        inputView.setVisibility(View.GONE);
    }
}
