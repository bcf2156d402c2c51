/*
 * Reacts to the outcome of a coin payment: success asks MyCoinFragment to refresh its balance, and
 * failure shows a charge-failed toast.
 */
package app.chat.listener2;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.MyCoinFragment;
import com.solsanix.chat.mvp.ui.live.pay.PayCallback;

import app.util2.ToastUtils;

public class CoinPayCallback implements PayCallback {
    public final MyCoinFragment fragment;

    public CoinPayCallback(MyCoinFragment fragment) {
        this.fragment=  fragment;
    }

    @Override
    public void onSuccess() {
        MyCoinFragment.refreshBalance(fragment);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(R.string.coin_charge_failed);
    }
}
