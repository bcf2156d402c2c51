/*
 * Builds a labeled input row from one layout: a required mark, an edit field, a dropdown arrow and
 * a divider line. XML attributes switch each part on or off and also supply the hint and initial
 * text. The attributes are read first, then the layout is inflated and bound, and only then are
 * visibility, hint and text applied, since the views do not exist before inflation. With the
 * dropdown flag on, the row swallows touches so it works as a selector instead of a text field.
 */
package com.solsanix.shop.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsanix.shop.R;

/**
 * @desc： custom input edittext
 */
public class CustomInputEditText extends ConstraintLayout {
    //editText
    public EditText contentEdit;
    //require sign
    public TextView requiredSignView;
    //line
    public View lineView;
    //pull list
    public ImageView pullListView;

    //edittext content
    public String textValue;
    //edittext hint
    public String hintText;
    //is show required sign
    public boolean showRequiredSign = false;
    //is pull list/select
    public boolean showPullSign = false;
    /**
     * Defaults to true, so the divider shows unless an attribute turns it off.
     */
    public boolean showLine = true;

    public CustomInputEditText(Context context) {
        super(context);
        // With no attributes the row keeps the field defaults: required mark and arrow hidden,
        // line shown, and no hint or text.
        initAttributes(context, null);

    }

    public CustomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * the attributes setting
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // laod the attributes of the XML
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomInputEditText);
            showRequiredSign = ta.getBoolean(R.styleable.CustomInputEditText_ciet_show_required_sign, false);
            showPullSign = ta.getBoolean(R.styleable.CustomInputEditText_ciet_show_pull_sign, false);
            showLine = ta.getBoolean(R.styleable.CustomInputEditText_ciet_show_line, true);
            hintText = ta.getString(R.styleable.CustomInputEditText_ciet_hint_text);
            textValue = ta.getString(R.styleable.CustomInputEditText_ciet_text);
            //recycle the TypedArray
            ta.recycle();
        }

        // laod the layout file
        View view = LayoutInflater.from(context).inflate(R.layout.shop_v_custom_edittext, this);

        //bind views
        bindViews(view);

        //judge which compnent should show
        if (!showRequiredSign) {
            requiredSignView.setVisibility(GONE);
        }
        if (!showPullSign) {
            pullListView.setVisibility(GONE);
        }
        // This is null when the attribute is absent, which keeps whatever hint the layout
        // declares.
        if (hintText != null) {
            contentEdit.setHint(hintText);
        }
        if (textValue != null) {
            contentEdit.setText(textValue);
        }
        if (!showLine) {
            lineView.setVisibility(GONE);
        }
    }

    /**
     * Finds the child views in the inflated layout.
     */
    private void bindViews(View view) {
        requiredSignView = view.findViewById(R.id.tv_sign_required);
        contentEdit = view.findViewById(R.id.et_content);
        pullListView = view.findViewById(R.id.iv_pull_list);
        lineView = view.findViewById(R.id.v_line_1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This flag is read on every touch. Changing it later toggles interception but not the
        // arrow's visibility, which was set once at init.
        if (showPullSign) {
            // Returning true routes the whole gesture to this layout's own touch handling, so a
            // tap never gives the edit field focus.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public EditText getEtContent() {
        return contentEdit;
    }

}
