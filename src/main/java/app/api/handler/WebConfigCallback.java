/*
 * Saves the web config from a successful response as JSON in SharedPreferences under
 * "sp_web_config"; a response without data leaves the stored value unchanged.
 */
package app.api.handler;

import app.network.ResponseObserver;
import app.util2.SpUtil;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.MyApplication;
import com.google.gson.Gson;

/**
 * 获取 Web 配置
 */
public final class WebConfigCallback extends ResponseObserver {
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        if (resultEntity.getData() != null) {
            SpUtil.put(MyApplication.getInstance(), "sp_web_config", new Gson().toJson(resultEntity.getData()));
        }
    }
}
