/*
 * Key input handler for a PayPwdView: it appends typed characters up to the view's password length
 * and treats "-1" as backspace, redrawing after each change.
 */
package app.dialog;

import com.nordelor.common.custom.PayPwdView;
import com.nordelor.common.custom.PwdInputMethodView;

public class PayPwdKeyListener implements PwdInputMethodView.OnKeyInputListener {

    public final PayPwdView payPwdView;

    public PayPwdKeyListener(PayPwdView payPwdView) {
        this.payPwdView = payPwdView;
    }

    @Override
    public void onKeyInput(String key) {
        // "-1" 表示删除键
        if (key.equals("-1")) {
            // A delete on an empty entry does nothing.
            if (!payPwdView.getPwdList(payPwdView).isEmpty()) {
                payPwdView.getPwdList(payPwdView).remove(payPwdView.getPwdList(payPwdView).size() - 1);
                payPwdView.invalidate();
            }
        } else {
            // Keys past the length limit are dropped. notifyInputChanged runs only when a
            // character is added, never when one is deleted.
            if ( payPwdView.getPwdList(payPwdView).size() < payPwdView.getPwdLength(payPwdView)) {
                payPwdView.getPwdList(payPwdView).add(key);
                payPwdView.invalidate();
                payPwdView.notifyInputChanged();
            }
        }
    }
}
