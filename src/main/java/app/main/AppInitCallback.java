/*
 * Logs the result of an SDK initialization through Timber: a success line, or the failure code
 * together with its message.
 */
package app.main;

import com.solsanix.chat.AppInitializer;

import app.sdk.InitCallback;
import timber.log.Timber;

public class AppInitCallback implements InitCallback {
    public final AppInitializer initializer;

    public AppInitCallback(AppInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onSuccess() {
        Timber.d("初始化成功");
    }

    @Override
    public void onFailure(int code, String message) {
        Timber.d("初始化失败,错误码=" + code + " / 错误消息=" + message);
    }
}
