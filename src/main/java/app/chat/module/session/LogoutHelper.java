/*
 * Both methods keep CommonEntity's in-memory PushEntity and its JSON copy in shared preferences
 * under "push" in step: clear drops both, and setPushChannel writes both.
 */
package app.chat.module.session;

import com.google.gson.Gson;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.PushEntity;
import com.solsanix.chat.MyApplication;

import app.util2.SpUtil;

/** Session state kept outside the user table: the push channel and the call credentials. */
public class LogoutHelper {

    /** Forgets what the signed-out user's session left behind. */
    public static void clear() {
        // The in-memory entity is cleared along with the stored copy, so a later setPushChannel
        // starts from a new PushEntity.
        CommonEntity.getInstance().setPushEntity(null);
        SpUtil.remove(MyApplication.getInstance(), "push");
        SpUtil.remove(MyApplication.getInstance(), "userSig");
        SpUtil.remove(MyApplication.getInstance(), "appID");
    }

    /** Chooses the push channel; it is reported to the server again (status false). */
    public static void setPushChannel(String channel) {
        PushEntity entity = CommonEntity.getInstance().getPushEntity();
        if (entity == null) {
            entity = new PushEntity(channel, null, false);
        } else {
            entity.setPushName(channel);
            // The flag is reset on every call, even when the same channel is chosen again.
            entity.setStatus(false);
        }
        CommonEntity.getInstance().setPushEntity(entity);
        // The preference copy is written from the in-memory object, so both hold the same channel
        // and flag after this call.
        SpUtil.put(MyApplication.getInstance(), "push", new Gson().toJson(entity));
    }
}
