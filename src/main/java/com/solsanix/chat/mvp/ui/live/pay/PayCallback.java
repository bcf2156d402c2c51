/*
 * Two-method listener: implementers learn only which outcome occurred, with no payment details.
 */
package com.solsanix.chat.mvp.ui.live.pay;

/**
 * 支付界面共用上行支付成功或者失败回调
 */
public interface PayCallback {
    void onSuccess();

    void onFailed();
}
