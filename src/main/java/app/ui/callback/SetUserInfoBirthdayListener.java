package app.ui.callback;

import com.allen.library.SuperTextView;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import app.picker.DatePickerDialog;
import app.picker.listener.DatePickListener;
import app.util2.DateUtils;

public class SetUserInfoBirthdayListener implements DatePickListener {
    public final SetUserInfoActivity activity;

    public SetUserInfoBirthdayListener(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(DatePickerDialog dialog, long millis) {
        SuperTextView superTextView = activity.mStvBirthday;
        String birthday = DateUtils.formatMillisOrDefault(millis, "yyyy-MM-dd");
        SetUserInfoActivity.setBirthday(activity, birthday);
        superTextView.setRightString(birthday);
    }

}
