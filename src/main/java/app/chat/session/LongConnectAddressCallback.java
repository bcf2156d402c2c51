/*
 * Serializes the long-connection address list from a response to JSON with Gson. It saves the JSON
 * in shared preferences under "sp_service_list_key" and resets ConnectionManager's addresses with
 * it. A null payload changes nothing.
 */
package app.chat.session;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.MyApplication;
import com.google.gson.Gson;

import app.im.client.ConnectionManager;
import app.network.ResponseObserver;
import app.util2.SpUtil;

import timber.log.Timber;

public final class LongConnectAddressCallback extends ResponseObserver {

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity response = (BaseEntity) t;
        if (response.getData() != null) {
            // The same JSON string is saved and applied, so the stored copy always matches what
            // the connection manager receives.
            String json = new Gson().toJson(response.getData());
            // 保存地址列表到本地
            SpUtil.putString(MyApplication.getInstance().getBaseContext(), "sp_service_list_key", json);
            Timber.i("重新获取长连接地址：%s", json);
            // 重新初始化连接的地址
            ConnectionManager.getInstance().resetAddress(json);
        }
    }
}
