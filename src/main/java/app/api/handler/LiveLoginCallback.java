/*
 * Handles the module config response. On success it may store the live login in AppConfig or show
 * the server message, then passes the whole entity to the wrapped DataCallback. On the
 * excessive-response path it runs the base handling and then passes null, so the listener is
 * called on both paths.
 */
package app.api.handler;

import app.callback.DataCallback;
import app.network.ResponseObserver;
import app.util2.ToastUtils;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ModuleConfigEntity;
import com.solsanix.chat.mvp.ui.live.AppConfig;

/**
 * 获取配置信息
 */
public final class LiveLoginCallback extends ResponseObserver {
    /**
     * May be null; both handlers check before calling it.
     */
    public final DataCallback listener;

    public LiveLoginCallback(DataCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        // Login info is stored only for a present live info with a non-zero uid. Otherwise the
        // server message of a present live info is shown.
        if (((ModuleConfigEntity) resultEntity.getData()).getLiveInfo() != null && ((ModuleConfigEntity) resultEntity.getData()).getLiveInfo().getUid() != 0)
            AppConfig.getInstance().setLoginInfo(((ModuleConfigEntity) resultEntity.getData()).getLiveInfo().getUid() + "", CommonEntity.getInstance().getUser().getToken(), true);
        else if (((ModuleConfigEntity) resultEntity.getData()).getLiveInfo() != null)
            ToastUtils.show(((ModuleConfigEntity) resultEntity.getData()).getLiveInfo().getMsg());
        if (listener != null) {
            listener.callback(resultEntity);
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity resultEntity) {
        super.onHandlerExcessive(resultEntity);
        // Null means no data; ModuleInfoCallback returns early on it.
        if (listener != null) {
            listener.callback(null);
        }
    }
}
