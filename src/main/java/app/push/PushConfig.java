/*
 * Reads the push client id and the push name from the push entity saved in CommonEntity.
 */
package app.push;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.PushEntity;

/** The push channel the user chose and the client id it registered, as last saved (the "push" preference). */
public class PushConfig {

    public static String getPushClientId() {
        PushEntity entity = CommonEntity.getInstance().getPushEntity();
        // Null when no push entity has been saved; the same holds for the name.
        return entity == null ? null : entity.getClientId();
    }

    public static String getPushName() {
        PushEntity entity = CommonEntity.getInstance().getPushEntity();
        return entity == null ? null : entity.getPushName();
    }
}
