/*
 * Builds a reusable user header by inflating the c_user_header layout into this ConstraintLayout
 * and keeping references to its icon, content container and four text views. Inflation runs once
 * in the constructor, so callers can fill the header through the public fields or their getters as
 * soon as it is built.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsanix.chat.R;

public class CustomUserHeader extends ConstraintLayout {

    //用户头像
    public ImageView civUserIcon;
    public ConstraintLayout constraintLayout;
    public TextView tvName;
    public TextView tvNickName;
    public TextView tvId;
    public TextView tvVideoHome;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation runs whether the
     * view is created from code or from XML.
     */
    public CustomUserHeader(Context context) {
        this(context,null);
    }

    public CustomUserHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomUserHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // why findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.c_user_header,this);
        civUserIcon = findViewById(R.id.civ_user_icon);
        constraintLayout = findViewById(R.id.cl_content);
        tvName = findViewById(R.id.tv_name);
        tvNickName = findViewById(R.id.tv_nick_name);
        tvId = findViewById(R.id.tv_id);
        tvVideoHome = findViewById(R.id.tv_video_home);
    }

    public ImageView getCivUserIcon() {
        return civUserIcon;
    }

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public TextView getTvId() {
        return tvId;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvNickName() {
        return tvNickName;
    }

    public TextView getTvVideoHome() {
        return tvVideoHome;
    }

    /**
     * Puts the drawable with the given resource id at the right of tvName, at its intrinsic size,
     * and clears the other three compound drawables.
     */
    public void setNameDrawbleRes(int resId){
        tvName.setCompoundDrawablesWithIntrinsicBounds(null
                ,null,getResources().getDrawable(resId),null);
    }
}
