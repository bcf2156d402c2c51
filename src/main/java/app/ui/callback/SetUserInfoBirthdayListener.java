/*
 * When a date is picked, formats the picked milliseconds as yyyy-MM-dd, stores the result as the
 * birthday on SetUserInfoActivity and shows it in the birthday row.
 */
package app.ui.callback;

import com.allen.library.SuperTextView;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import app.util2.DateUtils;

public class SetUserInfoBirthdayListener implements OnDateSetListener {
    public final SetUserInfoActivity activity;

    public SetUserInfoBirthdayListener(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long millis) {
        SuperTextView superTextView = activity.mStvBirthday;
        // The same string is both stored and displayed, so the saved value and the shown value
        // cannot differ.
        String birthday = DateUtils.formatMillisOrDefault(millis, "yyyy-MM-dd");
        SetUserInfoActivity.setBirthday(activity, birthday);
        // The dialog argument is not used; only the picked milliseconds matter.
        superTextView.setRightString(birthday);
    }

}
