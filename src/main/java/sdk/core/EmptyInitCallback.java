/*
 * A TiInitCallback whose finish ignores the status it receives.
 */
package sdk.core;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.bean.InitStatus;

public final class EmptyInitCallback implements TiSDK.TiInitCallback {

    @Override
    public void finish(InitStatus status) {
        // 空回调
    }
}
