/*
 * A response observer for a settings request whose success handler and onHandlerExcessive override
 * are both empty, so neither case has any visible effect.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import app.network.ResponseObserver;

public class SettingSuccessHandler extends ResponseObserver {

    public final SettingActivity activity;

    public SettingSuccessHandler(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides without calling super, so ResponseObserver's own handling of this case does not
     * run.
     */
    @Override
    public void onHandlerExcessive(BaseEntity entity) {

    }

    @Override
    public void onHandleSuccess(Object t) {
    }

}
