/*
 * Registers an ImProvider implementation with ARouter under /im/im_impl so other modules can reach
 * it by path; its socket check logs and delegates to ConnectionManager.
 */
package app.im.client;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordelor.common.provider.ImProvider;

import timber.log.Timber;

/**
 * im provider 实现类
 */
@Route(path = "/im/im_impl")
public class ImProviderImpl implements ImProvider {

    @Override
    public void init(Context context) {

    }


    /**
     * 检测长连接
     */
    @Override
    public void checkSocketStatus() {
        Timber.i("检查长连接状态");
        ConnectionManager.getInstance().checkConnection();
    }
}
