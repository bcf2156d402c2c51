// Stand-in for SuperTextView (com.allen.library): a settings row with a left title (its android:text),
// a line under it, a right value, a right icon that marks the row when selected, and a switch that
// shows once the code sets it. Written from the app's callers.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView mLeftView;
    private final TextView mLeftBottomView;
    private final TextView mRightView;
    private final ImageView mRightIconView;
    private final Switch mSwitch;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        mLeftView = new TextView(context);
        mLeftView.setTextColor(Color.DKGRAY);
        mLeftBottomView = new TextView(context);
        mLeftBottomView.setTextColor(Color.GRAY);
        mLeftBottomView.setVisibility(GONE);
        left.addView(mLeftView);
        left.addView(mLeftBottomView);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightView = new TextView(context);
        mRightView.setTextColor(Color.GRAY);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightIconView = new ImageView(context);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(Color.rgb(0x2E, 0x9E, 0x4F));
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_selected}, mark);
        mRightIconView.setImageDrawable(icon);
        LayoutParams iconParams = new LayoutParams(dp(16), dp(16));
        iconParams.leftMargin = dp(8);
        addView(mRightIconView, iconParams);

        mSwitch = new Switch(context);
        mSwitch.setVisibility(GONE);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Only android:text is read, as the left title; SuperTextView reads its texts, icons
            // and switch from its own s-prefixed attributes, which are ignored here.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) mLeftView.setText(text);
        }
        setClickable(true);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setLeftString(CharSequence string) {
        mLeftView.setText(string);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        mLeftBottomView.setText(string);
        mLeftBottomView.setVisibility(string == null || string.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightView.setText(string);
        return this;
    }

    public String getRightString() {
        return mRightView.getText().toString();
    }

    public ImageView getRightIconIV() {
        return mRightIconView;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        mSwitch.setVisibility(VISIBLE);
        mSwitch.setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return mSwitch.isChecked();
    }

    /** false: a tap on the switch goes to the row instead of flipping it. */
    public SuperTextView setSwitchClickable(boolean clickable) {
        mSwitch.setVisibility(VISIBLE);
        mSwitch.setClickable(clickable);
        mSwitch.setFocusable(clickable);
        return this;
    }
}
