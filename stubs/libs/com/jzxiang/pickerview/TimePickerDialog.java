// Stand-in for TimePickerDialog (com.jzxiang.pickerview): a dialog fragment that asks for a date
// (and for ALL types a time) between a minimum and a maximum, starting at the current value, and
// hands the picked moment in milliseconds to its listener.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Type mType = Type.ALL;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds = System.currentTimeMillis();
    private int mThemeColor;
    private String mTitle;
    private OnDateSetListener mCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mCurrentMillseconds);
        // Only a date is asked for, whatever the type: the result is that day at local midnight,
        // with YEAR giving 1 January and YEAR_MONTH the 1st, whereas the real picker's wheels also
        // set hours and minutes for ALL, HOURS_MINS and MONTH_DAY_HOUR_MIN.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, mType == Type.YEAR ? 0 : month, mType == Type.YEAR || mType == Type.YEAR_MONTH ? 1 : day);
            if (mCallBack != null) mCallBack.onDateSet(this, picked.getTimeInMillis());
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        if (mMinMillseconds > 0) dialog.getDatePicker().setMinDate(mMinMillseconds);
        if (mMaxMillseconds > 0) dialog.getDatePicker().setMaxDate(mMaxMillseconds);
        if (mTitle != null) dialog.setTitle(mTitle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mThemeColor != 0 && getDialog() instanceof DatePickerDialog) {
            DatePickerDialog dialog = (DatePickerDialog) getDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mThemeColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mThemeColor);
        }
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.mType = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.mThemeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.mTitle = title;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
