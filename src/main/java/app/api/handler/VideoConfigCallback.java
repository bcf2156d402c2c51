/*
 * Applies the video provider config when the response has data. It sets the live SDK licence only
 * when the key has changed, then caches the config in CommonEntity and as JSON in
 * SharedPreferences under "sp_config". The next response is checked against the CommonEntity copy.
 */
package app.api.handler;

import app.network.ResponseObserver;
import app.util2.SpUtil;
import app.util2.StringUtils;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.TcVideoConfigEntity;
import com.solsanix.chat.MyApplication;
import com.google.gson.Gson;
import com.tencent.rtmp.TXLiveBase;

/**
 * 视频类配置信息
 */
public final class VideoConfigCallback extends ResponseObserver {
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        if (resultEntity.getData() != null) {
            //如果腾讯连麦授权key有更新才需要重新设置
            TcVideoConfigEntity configEntity = CommonEntity.getInstance().getTcVideoConfigEntity();
            // Example: a cached key "k1" and a new key "k1" skip setLicence; a new key "k2", or no
            // cached config at all, calls it with the new URL and key.
            if (configEntity == null || !StringUtils.isEqual(configEntity.getTxLiveKey(), ((TcVideoConfigEntity) resultEntity.getData()).getTxLiveKey())) {
                TXLiveBase.getInstance().setLicence(MyApplication.getInstance(),
                        ((TcVideoConfigEntity) resultEntity.getData()).getTxLiveLicenseUrl(),
                        ((TcVideoConfigEntity) resultEntity.getData()).getTxLiveKey());
            }
            // Cached after the comparison, so the check sees the previous config and not this one.
            CommonEntity.getInstance().setTcVideoConfigEntity(((TcVideoConfigEntity) resultEntity.getData()));
            SpUtil.put(MyApplication.getInstance(), "sp_config", new Gson().toJson(resultEntity.getData()));
        }
    }
}
