package app.chat.session;

import android.content.Context;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.TRTCUserSignEntity;

import app.network.ResponseObserver;
import app.trtc.listeners.config.SessionConfig;
import app.util2.SpUtil;

/**
 * Stores the call credentials from a sign response in SessionConfig and in preferences.
 */
public class UserSignCallback extends ResponseObserver {

    public final Context context;
    public final ChatPresenter presenter;

    public UserSignCallback(ChatPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onHandleSuccess(Object response) {
        TRTCUserSignEntity userSignEntity = (TRTCUserSignEntity) ((BaseEntity) response).getData();
        // A null payload leaves both the SessionConfig values and the stored preferences
        // unchanged.
        if (userSignEntity != null) {
            SessionConfig.sdkAppId = Integer.valueOf(userSignEntity.getAppId());
            SessionConfig.userSig = userSignEntity.getUserSig();

            // The values are kept in memory and also saved under "userSig" and "appID".
            SpUtil.put(context, "userSig", userSignEntity.getUserSig());
            SpUtil.put(context, "appID", SessionConfig.sdkAppId);
        }
    }
}
