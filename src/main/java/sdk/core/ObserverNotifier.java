/*
 * Runnable that calls notifyObservers with an empty string on TiSDK.b(TiSDK.a()); the handler
 * passed in is not stored.
 */
package sdk.core;

import cn.tillusory.sdk.TiSDK;

public class ObserverNotifier implements Runnable {

    public ObserverNotifier(AuthResponseHandler handler) {
        // 构造函数，供 AuthResponseHandler 实例化
    }

    @Override
    public void run() {
        TiSDK.b(TiSDK.a()).notifyObservers("");
    }
}
