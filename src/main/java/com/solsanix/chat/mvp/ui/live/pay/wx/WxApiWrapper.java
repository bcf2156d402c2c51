/*
 * Holds one shared IWXAPI, created lazily on the first getWxApi call under the instance lock, so
 * concurrent callers get the same object.
 */
package com.solsanix.chat.mvp.ui.live.pay.wx;

import com.solsanix.chat.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API, which reads WeChat's answers (WXPayEntryActivity); reading an answer
 * needs no app id, so it is made without one on first use.
 */
public class WxApiWrapper {
    public static final WxApiWrapper INSTANCE = new WxApiWrapper();
    public IWXAPI wxApi;

    public static WxApiWrapper getInstance() {
        return INSTANCE;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            // Uses the application context, so the API never holds an activity.
            wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), null);
        }
        return wxApi;
    }
}
