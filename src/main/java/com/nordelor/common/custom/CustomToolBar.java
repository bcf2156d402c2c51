/*
 * Builds the whole title bar in code, with no layout file: the constructor adds four children and
 * wires the back action, and the setters later change the title or choose which right-side view
 * shows. The right text and right icon share one spot, so setRightText and setRightIcon each show
 * their own view and hide the other; both start hidden.
 */
package com.nordelor.common.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back icon on the left that closes the screen, a title in the centre, and
 * on the right a text or an icon that a screen sets with its click action.
 */
public class CustomToolBar extends RelativeLayout {
    private final ImageView ivLeft;
    private final TextView tvCenter;
    private final TextView tvRight;
    private final ImageView ivRightIcon;

    /**
     * Chains to the two-argument constructor with null attributes, so a toolbar made in code gets
     * the same children as one inflated from XML.
     */
    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 48dp is only a floor; a taller child or layout height can still make the bar taller.
        setMinimumHeight(dp(48));
        int icon = dp(24);
        ivLeft = new ImageView(context);
        // The back icon starts as a solid dark colour with no image; a screen can swap it through
        // getIvLeft.
        ivLeft.setImageDrawable(new ColorDrawable(0xFF333333));
        LayoutParams left = new LayoutParams(icon, icon);
        left.addRule(CENTER_VERTICAL);
        left.leftMargin = dp(12);
        addView(ivLeft, left);
        ivLeft.setOnClickListener(v -> {
            // Only an Activity context gets a back press; with any other context, such as a
            // wrapper around the activity, a tap on the icon does nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });

        tvCenter = new TextView(context);
        tvCenter.setTextColor(0xFF222222);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvCenter.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(tvCenter, center);
        // The title is copied once, at construction; a later change to the activity's title does
        // not reach the bar unless setCenterText is called.
        if (context instanceof Activity) tvCenter.setText(((Activity) context).getTitle());

        tvRight = new TextView(context);
        tvRight.setTextColor(0xFF222222);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setPadding(dp(12), dp(8), dp(12), dp(8));
        tvRight.setVisibility(GONE);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The text and the icon both align to the right edge and centre vertically, so they would
        // overlap; the setters keep only one visible.
        right.addRule(ALIGN_PARENT_RIGHT);
        right.addRule(CENTER_VERTICAL);
        addView(tvRight, right);

        ivRightIcon = new ImageView(context);
        ivRightIcon.setVisibility(GONE);
        LayoutParams rightIcon = new LayoutParams(icon, icon);
        rightIcon.addRule(ALIGN_PARENT_RIGHT);
        rightIcon.addRule(CENTER_VERTICAL);
        rightIcon.rightMargin = dp(12);
        addView(ivRightIcon, rightIcon);
    }

    private int dp(float value) {
        // The pixel value is truncated, not rounded: at a density of 2.625, dp(12) gives 31.5 and
        // returns 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public View getToolbar() {
        return this;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public CustomToolBar setCenterText(CharSequence text) {
        tvCenter.setText(text);
        return this;
    }

    /** A null listener changes the text only and keeps the click action set before. */
    public CustomToolBar setRightText(CharSequence text, View.OnClickListener listener) {
        tvRight.setText(text);
        if (listener != null) tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
        ivRightIcon.setVisibility(GONE);
        return this;
    }

    public CustomToolBar setRightIcon(int resId, View.OnClickListener listener) {
        ivRightIcon.setImageResource(resId);
        // Unlike setRightText, a null listener here clears any click action set on the icon
        // before.
        ivRightIcon.setOnClickListener(listener);
        ivRightIcon.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        return this;
    }
}
