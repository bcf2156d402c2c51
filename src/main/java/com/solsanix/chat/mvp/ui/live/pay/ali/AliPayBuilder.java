/*
 * Sets up a coin recharge with Alipay: the setters supply the rule, coin name and callback, then
 * pay() asks the live server for an order and hands the built order string to the Alipay SDK. The
 * SDK call blocks, so it runs through TaskExecutor.execute and its result is posted back before
 * payCallback hears onSuccess or onFailed. coinBean and payCallback must be set before pay(),
 * which reads both without a null check.
 */
package com.solsanix.chat.mvp.ui.live.pay.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsanix.chat.mvp.ui.live.bean.CoinBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.pay.PayCallback;

import java.util.Map;

import app.util2.TaskExecutor;

/**
 * Recharges coins through Alipay: the live server places the order for the chosen rule
 * (Charge.getAliOrder), then the Alipay SDK pays it; "9000" means paid.
 */
public class AliPayBuilder {
    public final Activity activity;
    public final String appId;
    public final String partnerId;
    public final String privateKey;
    public String coinName;
    public CoinBean coinBean;
    public PayCallback payCallback;

    public AliPayBuilder(Activity activity, String appId, String partnerId, String privateKey) {
        this.activity = activity;
        this.appId = appId;
        this.partnerId = partnerId;
        this.privateKey = privateKey;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCoinBean(CoinBean coinBean) {
        this.coinBean = coinBean;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Sends the chosen rule as changeid, coin and money alongside the user's uid and token.
     */
    public void pay() {
        Map<String, String> params = HttpUtil.userParams();
        params.put("changeid", coinBean.getId());
        params.put("coin", coinBean.getCoin());
        params.put("money", coinBean.getMoney());
        HttpClient.getInstance().get("Charge.getAliOrder", "getAliOrder", params, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or an empty info array counts as a failed payment, and no SDK
                // call is made.
                if (code != 0 || info == null || info.length == 0) {
                    payCallback.onFailed();
                    return;
                }
                JsonObject order = JsonParser.parseString(info[0]).getAsJsonObject();
                // subject joins the coin amount and coinName with no space, so coin 100 and
                // coinName coins give 100coins.
                String orderInfo = "app_id=" + appId + "&partner=" + partnerId + "&out_trade_no=" + order.get("orderid").getAsString()
                        + "&subject=" + coinBean.getCoin() + coinName + "&total_amount=" + coinBean.getMoney();
                TaskExecutor.execute(() -> {
                    // payV2 blocks until the Alipay screen closes, which is why it runs through
                    // TaskExecutor.execute rather than on the callback thread; true lets the SDK
                    // show its loading view.
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    TaskExecutor.post(() -> {
                        // Only resultStatus 9000 counts as success; a cancel, a pending payment or
                        // any other status reaches onFailed.
                        if ("9000".equals(result.get("resultStatus"))) {
                            payCallback.onSuccess();
                        } else {
                            payCallback.onFailed();
                        }
                    });
                });
            }

            @Override
            public void onError() {
                payCallback.onFailed();
            }
        });
    }
}
