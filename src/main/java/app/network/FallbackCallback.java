/*
 * Index callback handed to the generic error dialog by ResponseObserver. It keeps that observer in
 * handler, but onSelect ignores the index and performs no action.
 */
package app.network;

import app.dialog.SmsCodeDialog;

public class FallbackCallback implements SmsCodeDialog.IndexCallback {
    public final ResponseObserver handler;

    public FallbackCallback(ResponseObserver handler) {
        this.handler = handler;
    }

    @Override
    public void onSelect(int i) {
    }
}
