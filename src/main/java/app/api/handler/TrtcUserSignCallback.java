/*
 * Applies the real-time session credentials from the sign response. The app id and user signature
 * go into the static SessionConfig fields and are saved in SharedPreferences under "appID" and
 * "userSig". A response with no data changes nothing.
 */
package app.api.handler;

import app.network.ResponseObserver;
import app.trtc.listeners.config.SessionConfig;
import app.util2.SpUtil;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.entity.TRTCUserSignEntity;

/**
 * 获取TRTC-USERSIG
 */
public final class TrtcUserSignCallback extends ResponseObserver {
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity resultEntity = (BaseEntity) t;
        if (resultEntity.getData() == null) return;
        TRTCUserSignEntity entity = (TRTCUserSignEntity) resultEntity.getData();
        SessionConfig.sdkAppId = Integer.valueOf(entity.getAppId());
        SessionConfig.userSig = entity.getUserSig();
        SpUtil.put(MyApplication.getInstance(), "userSig", entity.getUserSig());
        // Reads back SessionConfig.sdkAppId, set just above, rather than the raw entity value.
        SpUtil.put(MyApplication.getInstance(), "appID", SessionConfig.sdkAppId);
    }
}
