/*
 * Handles the coin balance reply for MyCoinFragment. On code 0 it shows the returned coin string.
 * A value above the balance the fragment last stored counts as a completed charge: the balance is
 * stored, a toast is shown, the cached user is updated and a CoinChangeEvent is posted.
 */
package app.chat.listener2;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.MyCoinFragment;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.event.CoinChangeEvent;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;

import app.util2.ToastUtils;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

public class CoinBalanceCallback extends HttpCallback {
    public final MyCoinFragment fragment;

    public CoinBalanceCallback(MyCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code == 0) {
            String coin = JSON.parseObject(info[0]).getString("coin");
            fragment.mBalance.setText(coin);
            // A non-numeric coin string makes Long.parseLong throw, after the text is already
            // shown.
            long balanceValue = Long.parseLong(coin);
            // Only a strict increase counts. For example, with 100 stored, a reply of 100 updates
            // the text but shows no toast and posts no event.
            if (balanceValue > MyCoinFragment.getCoinBalance(fragment)) {
                MyCoinFragment.setCoinBalance(fragment, balanceValue);
                ToastUtils.show(R.string.coin_charge_success);
                UserBean u = AppConfig.getInstance().getUserBean();
                if (u != null) {
                    u.setCoin(coin);
                }
                EventBus.getDefault().post(new CoinChangeEvent(coin, true));
            }

        }
    }
}
