/*
 * Sets up a coin recharge with WeChat Pay: pay() asks the live server for an order, copies its
 * fields into a PayReq and sends it to WeChat. onFailed covers a failed request, a non-zero code,
 * an empty info array or WeChat refusing the request; success is never reported here, since
 * WeChat's answer arrives elsewhere.
 */
package com.solsanix.chat.mvp.ui.live.pay.wx;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsanix.chat.mvp.ui.live.bean.CoinBean;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.pay.PayCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Recharges coins through WeChat Pay: the live server places the order (Charge.getWxOrder), then
 * WeChat is asked to pay it; its answer comes back to the app's WXPayEntryActivity.
 */
public class WxPayBuilder {
    public final Context context;
    public final String appId;
    public CoinBean coinBean;
    public PayCallback payCallback;

    public WxPayBuilder(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void setCoinBean(CoinBean coinBean) {
        this.coinBean = coinBean;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * coinBean and payCallback must be set first, because pay() reads both without a null check.
     */
    public void pay() {
        Map<String, String> params = HttpUtil.userParams();
        params.put("changeid", coinBean.getId());
        params.put("coin", coinBean.getCoin());
        params.put("money", coinBean.getMoney());
        HttpClient.getInstance().get("Charge.getWxOrder", "getWxOrder", params, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info == null || info.length == 0) {
                    payCallback.onFailed();
                    return;
                }
                JsonObject order = JsonParser.parseString(info[0]).getAsJsonObject();
                PayReq req = new PayReq();
                req.appId = appId;
                // A missing order field becomes an empty string instead of an error, leaving
                // WeChat to reject the request.
                req.partnerId = order.has("partnerid") ? order.get("partnerid").getAsString() : "";
                req.prepayId = order.has("prepayid") ? order.get("prepayid").getAsString() : "";
                // Fixed value that the WeChat Pay app request requires in its package field.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = order.has("noncestr") ? order.get("noncestr").getAsString() : "";
                req.timeStamp = order.has("timestamp") ? order.get("timestamp").getAsString() : "";
                req.sign = order.has("sign") ? order.get("sign").getAsString() : "";
                // Created with appId on each call, unlike the shared reader in WxApiWrapper.
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                // sendReq returning true only means WeChat took the request; the payment result
                // comes later and not through payCallback here.
                if (!api.sendReq(req)) {
                    payCallback.onFailed();
                }
            }

            @Override
            public void onError() {
                payCallback.onFailed();
            }
        });
    }
}
