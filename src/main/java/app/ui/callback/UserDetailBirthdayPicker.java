/*
 * Date picker listener that sends the picked birthday as a one-entry update request on
 * UserDetailActivity.
 */
package app.ui.callback;

import android.util.ArrayMap;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.util2.DateUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Map;

public class UserDetailBirthdayPicker implements OnDateSetListener {
    public final UserDetailActivity activity;

    public UserDetailBirthdayPicker(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(TimePickerDialog view, long time) {
        Map params = new ArrayMap();
        // A pick on 5 March 1990 sends 1990-03-05. The update success handler parses the same
        // pattern back to milliseconds.
        params.put("birthday", DateUtils.formatMillisOrDefault(time, "yyyy-MM-dd"));
        UserDetailActivity.updateUserInfo(activity, params);
    }
}
