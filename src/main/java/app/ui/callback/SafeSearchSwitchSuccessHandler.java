/*
 * Applies a confirmed search-visibility toggle on SafeActivity: key picks the user field that
 * receives flag, then the switches are redrawn and the user is saved.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.SafeActivity;

import app.network.ResponseObserver;
import app.util2.StringUtils;

public class SafeSearchSwitchSuccessHandler extends ResponseObserver {
    public final SafeActivity activity;
    public final String key;
    public final Boolean flag;

    public SafeSearchSwitchSuccessHandler(SafeActivity activity, String key, Boolean flag) {
        this.activity = activity;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // Only idSearch and phoneSearch are handled. Any other key changes nothing, so no redraw
        // or save happens.
        if (StringUtils.isEqual(key, "idSearch")) {
            SafeActivity.getUser(activity).setIdSearch(flag);
            // Redraws the switches before saving, so the screen already shows the confirmed value.
            SafeActivity.callRefreshSwitches(activity);
            SafeActivity.callSaveUser(activity);
        } else if (StringUtils.isEqual(key, "phoneSearch")) {
            SafeActivity.getUser(activity).setPhoneSearch(flag);
            SafeActivity.callRefreshSwitches(activity);
            SafeActivity.callSaveUser(activity);
        }
    }
}
