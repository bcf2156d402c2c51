/*
 * Shows one goods property as a titled input: the title is the property name and the field starts
 * with the entity's saved content. Only the constructor taking a GoodsSkuEntity fills these. The
 * XML constructors leave the entity null, so the layout's own text stays. A click listener and a
 * text watcher from the dialog listeners package both receive this view and reach the field
 * through etContentOf.
 */
package com.solsanix.shop.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsSkuEntity;

import app.shop.dialog.listeners.CustomInputEditTextTwoFocusListener;
import app.shop.dialog.listeners.CustomInputEditTextTwoTextWatcher;

public class CustomInputEditTextTwo extends LinearLayout {

    public GoodsSkuEntity goodsSkuEntity;
    public TextView tvTitile;

    // Lets the listeners read the input field
    public static EditText etContentOf(CustomInputEditTextTwo two) {
        return two.etContent;
    }

    public GoodsSkuEntity getGoodsSkuEntity() {
        return goodsSkuEntity;
    }

    public void setGoodsSkuEntity(GoodsSkuEntity goodsSkuEntity) {
        this.goodsSkuEntity = goodsSkuEntity;
    }

    public TextView getTvTitile() {
        return tvTitile;
    }

    public void setTvTitile(TextView tvTitile) {
        this.tvTitile = tvTitile;
    }

    public EditText getEtContent() {
        return etContent;
    }

    /**
     * Swapping the field does not move the text watcher, which stays on the view found at init.
     */
    public void setEtContent(EditText etContent) {
        this.etContent = etContent;
    }

    public EditText etContent;

    public CustomInputEditTextTwo(Context context, GoodsSkuEntity goodsSkuEntity) {
        super(context);
        this.goodsSkuEntity = goodsSkuEntity;
        initView(context);

    }

    public CustomInputEditTextTwo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomInputEditTextTwo(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, inflate returns this view, so the click listener below
        // covers the whole row.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_v_input_layout, this, true);
        findViews();
        view.setOnClickListener(new CustomInputEditTextTwoFocusListener(this));
        if (goodsSkuEntity != null) {
            tvTitile.setText(goodsSkuEntity.getPropName());
            if (goodsSkuEntity.getContent() != null) {
                // The content is filled before the watcher is attached, so the initial text does
                // not reach the watcher.
                etContent.setText(goodsSkuEntity.getContent());
            }
        }
        etContent.addTextChangedListener(new CustomInputEditTextTwoTextWatcher(this));
    }

    private void findViews() {
        tvTitile = findViewById(R.id.tv_titile);
        etContent = findViewById(R.id.et_content);
    }
}
