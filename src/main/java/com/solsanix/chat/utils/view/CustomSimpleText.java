/*
 * Compound row with a left icon, a left label and a right label, set up from XML attributes. The
 * three constructors chain into the last, which reads the CustomSimpleText styleable before
 * inflating, so the values are ready when initView applies them to the child views. The getters
 * expose the children for changes after construction.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsanix.chat.R;

import app.util2.StringUtils;
import app.util2.CommonUtils;

//单规格选择框 包含 Icon IconText RightText
public class CustomSimpleText extends ConstraintLayout {

    public String leftText = "";
    public ImageView ivLeftIcon;
    public TextView tvLeftMsg;
    public String rightText = "";
    public TextView tvRightMsg;
    public int leftIconRes;
    public int leftTextColor;
    public float leftTextSize;
    public int rightIconRes;
    public int rightTextColor;
    public float rightTextSize;

    public CustomSimpleText(Context context) {
        this(context, null);
    }

    public CustomSimpleText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSimpleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the one-argument constructor is used; every read below then returns
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSimpleText);
        // Indices are positions in the styleable array, as read here: 0 left icon, 1 left size, 2
        // left text, 3 left color, 4 right icon, 5 right size, 6 right text, 7 right color.
        // Reordering the declared attributes changes these positions.
        leftText = typedArray.getString(2);
        rightText = typedArray.getString(6);
        // Colors default to gray_33 and sizes to 13 dp passed through CommonUtils.dpToPx.
        rightTextColor = typedArray.getColor(7, getResources().getColor(R.color.gray_33));
        leftTextColor = typedArray.getColor(3, getResources().getColor(R.color.gray_33));
        // getDimension returns pixels, which is why initView sets sizes with COMPLEX_UNIT_PX;
        // passing them as sp would scale them a second time.
        leftTextSize = typedArray.getDimension(1, CommonUtils.dpToPx(getContext(), 13.0F));
        rightTextSize = typedArray.getDimension(5, CommonUtils.dpToPx(getContext(), 13.0F));
        leftIconRes = typedArray.getResourceId(0, 0);
        rightIconRes = typedArray.getResourceId(4, 0);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.v_simple_text, this);
        ivLeftIcon = layout.findViewById(R.id.iv_left_icon);
        tvLeftMsg = layout.findViewById(R.id.tv_left_msg);
        tvRightMsg = layout.findViewById(R.id.tv_right_msg);//对应属性 挂上去
        // Empty or missing text leaves the label with whatever the layout defines.
        if (StringUtils.isNotEmpty((Object) leftText)) {
            tvLeftMsg.setText(leftText);
        }
        if (StringUtils.isNotEmpty((Object) rightText)) {
            tvRightMsg.setText(rightText);
        }
        tvLeftMsg.setTextColor(leftTextColor);
        tvLeftMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        // A resource id of 0 means no icon was given, so the layout's image stays.
        if (0 != leftIconRes) {
            ivLeftIcon.setImageResource(leftIconRes);
        }
        tvRightMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        tvRightMsg.setTextColor(rightTextColor);
    }

    public ImageView getIvLeftIcon() {
        return ivLeftIcon;
    }

    public TextView getTvLeftMsg() {
        return tvLeftMsg;
    }

    public TextView getTvRightMsg() {
        return tvRightMsg;
    }

}
