/*
 * Success callback for loading the security settings. It hands the UserSetterEntity inside the
 * response to SafeActivity to apply.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.UserSetterEntity;
import com.solsanix.chat.mvp.ui.activity.SafeActivity;

import app.network.ResponseObserver;

public class SafeSettingSuccessHandler extends ResponseObserver {
    public final SafeActivity activity;

    public SafeSettingSuccessHandler(SafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity data = (BaseEntity) o;
        // A response with no data leaves the current settings on screen unchanged.
        if (data.getData() == null) return;
        SafeActivity.callApplySettings(activity, (UserSetterEntity) data.getData());
    }
}
