/*
 * Builds the dialog's view in code: a title, the PayPwdView and a PwdInputMethodView keypad,
 * stacked vertically and centered. The listener has to be set before the view is created, because
 * onCreateView hands it to pwdView only once; setting it afterwards changes just the field.
 */
package app.chat.lib.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nordelor.common.custom.PayPwdView;
import com.nordelor.common.custom.PwdInputMethodView;
import com.solsanix.chat.R;

/** Asks for a six-digit password on its own keypad and hands it to the listener. */
public class PayDialogFragment extends DialogFragment {
    public PayPwdView.PasswordListener listener;
    public PayPwdView pwdView;

    public void setOnPayPasswordListener(PayPwdView.PasswordListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every call builds a new view tree and replaces pwdView, so the field always refers to
        // the current dialog's password view.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(getContext());
        title.setText(R.string.please_input_right_pwd);
        root.addView(title);
        pwdView = new PayPwdView(getContext());
        // Passes whatever listener is set at this moment; if none is set yet, null is passed.
        pwdView.setPasswordListener(listener);
        root.addView(pwdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PwdInputMethodView keypad = new PwdInputMethodView(getContext());
        // pwdView is linked to the keypad before the keypad is added. Both fill the dialog's width
        // and take only the height they need.
        pwdView.setInputMethodView(keypad);
        root.addView(keypad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
