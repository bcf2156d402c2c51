package app.ui.callback;

import android.util.ArrayMap;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.util2.DateUtils;
import i.y.a.b_2;
import i.y.a.d.a_2;

import java.util.Map;

public class UserDetailBirthdayPicker implements a_2 {
    public final UserDetailActivity activity;

    public UserDetailBirthdayPicker(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 view, long time) {
        Map params = new ArrayMap();
        params.put("birthday", DateUtils.formatMillisOrDefault(time, "yyyy-MM-dd"));
        UserDetailActivity.updateUserInfo(activity, params);
    }
}
