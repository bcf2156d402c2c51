/*
 * Index callback handed to the io_error dialog by ResponseObserver. It keeps that observer in
 * handler, but onSelect ignores the index and performs no action.
 */
package app.network;

import app.dialog.SmsCodeDialog;

/**
 * 网络错误回调
 */
public class RetryCallback implements SmsCodeDialog.IndexCallback {
    public final ResponseObserver handler;

    public RetryCallback(ResponseObserver handler) {
        this.handler = handler;
    }

    @Override
    public void onSelect(int i) {
    }
}
