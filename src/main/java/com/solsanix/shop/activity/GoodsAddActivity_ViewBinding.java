/*
 * Connects the add-goods screen's views to fields of a GoodsAddActivity and attaches click
 * listeners to six of them. The constructor looks up each required view by id under a root view
 * and stores it on the activity. Each clickable view is also kept in a field of this binding, so
 * that unbind can later remove its listener. The binding lives from construction until one call to
 * unbind, which clears the activity's fields first and then detaches the listeners; a second call
 * throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;

import app.shop.listener.GoodsAddBindingClickListener;

/**
 * One instance belongs to one activity. Between construction and unbind, target is non-null;
 * unbind treats null as the sign that the bindings are already cleared.
 */
public class GoodsAddActivity_ViewBinding implements Unbinder {
    public GoodsAddActivity target;

    /**
     * These six views are held only so that unbind can reach them after the activity's fields are
     * set to null. Each is assigned exactly once in the constructor.
     */
    public View goodsGroupView;
    public View specificationView;
    public View goodsAttrView;
    public View unitOfMeasurementView;
    public View submitPreviewView;
    public View submitReviewView;

    @UiThread
    public GoodsAddActivity_ViewBinding(GoodsAddActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsAddActivity_ViewBinding(final GoodsAddActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is fetched untyped first, so the same instance can be cast into the
        // activity field, kept here, and given a listener.
        view = Utils.findRequiredView(source, R.id.stv_goods_group, "field 'mStvGoodsGroup' and method 'onClick'");
        target.mStvGoodsGroup = Utils.castView(view, R.id.stv_goods_group, "field 'mStvGoodsGroup'", SuperTextView.class);
        goodsGroupView = view;
        // Each clickable view gets its own listener instance, built from this binding and the
        // activity.
        view.setOnClickListener(new GoodsAddBindingClickListener(this, target));

        // Views with no click handling are found and cast in a single call, and no reference to
        // them is kept in the binding.
        target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
        target.mRvAddGoodsIcon = Utils.findRequiredViewAsType(source, R.id.rv_add_goods_icon, "field 'mRvAddGoodsIcon'", RecyclerView.class);
        target.mRvAddGoodsDetailsIcon = Utils.findRequiredViewAsType(source, R.id.rv_add_goods_details_icon, "field 'mRvAddGoodsDetailsIcon'", RecyclerView.class);

        //规格与库存
        view = Utils.findRequiredView(source, R.id.stv_specification_and_inventory, "field 'mStvSpecificationAndInventory' and method 'onClick'");
        target.mStvSpecificationAndInventory = Utils.castView(view, R.id.stv_specification_and_inventory, "field 'mStvSpecificationAndInventory'", SuperTextView.class);
        specificationView = view;
        view.setOnClickListener(new GoodsAddBindingClickListener(this, target));

        //-商品属性
        view = Utils.findRequiredView(source, R.id.stv_goods_attr, "field 'mStvGoodsAttr' and method 'onClick'");
        target.mStvGoodsAttr = Utils.castView(view, R.id.stv_goods_attr, "field 'mStvGoodsAttr'", SuperTextView.class);
        goodsAttrView = view;
        view.setOnClickListener(new GoodsAddBindingClickListener(this, target));

        target.mRlMarketPrice = Utils.findRequiredViewAsType(source, R.id.Rl_market_price, "field 'mRlMarketPrice'", RelativeLayout.class);
        target.mRlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.Rl_goods_price, "field 'mRlGoodsPrice'", RelativeLayout.class);
        //-商品计量单位
        view = Utils.findRequiredView(source, R.id.stv_unit_of_measurement, "field 'mStvUnitOfMeasurement' and method 'onClick'");
        target.mStvUnitOfMeasurement = Utils.castView(view, R.id.stv_unit_of_measurement, "field 'mStvUnitOfMeasurement'", SuperTextView.class);
        unitOfMeasurementView = view;
        view.setOnClickListener(new GoodsAddBindingClickListener(this, target));

        //-提交按钮
        view = Utils.findRequiredView(source, R.id.tv_submit_preview, "field 'mTvSubmitPreview' and method 'onClick'");
        target.mTvSubmitPreview = Utils.castView(view, R.id.tv_submit_preview, "field 'mTvSubmitPreview'", TextView.class);
        submitPreviewView = view;
        view.setOnClickListener(new GoodsAddBindingClickListener(this, target));

        //-提交按钮
        view = Utils.findRequiredView(source, R.id.tv_submit_review, "field 'mTvSubmitReview' and method 'onClick'");
        target.mTvSubmitReview = Utils.castView(view, R.id.tv_submit_review, "field 'mTvSubmitReview'", TextView.class);
        submitReviewView = view;
        view.setOnClickListener(new GoodsAddBindingClickListener(this, target));

        target.mEtMarketPrice = Utils.findRequiredViewAsType(source, R.id.et_market_price, "field 'mEtMarketPrice'", EditText.class);
        target.mEtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'mEtGoodsPrice'", EditText.class);
        target.mEtGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_goods_number, "field 'mEtGoodsNumber'", EditText.class);
        target.mRlGoodsNumber = Utils.findRequiredViewAsType(source, R.id.Rl_goods_number, "field 'mRlGoodsNumber'", RelativeLayout.class);
        target.mEtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.et_goods_desc, "field 'mEtGoodsDesc'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local before the field is nulled, so the lines below can
        // still clear its fields.
        GoodsAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first makes any later unbind call fail at the guard above.
        this.target = null;

        target.mStvGoodsGroup = null;
        target.mEtGoodsName = null;
        target.mRvAddGoodsIcon = null;
        target.mRvAddGoodsDetailsIcon = null;

        target.mStvSpecificationAndInventory = null;

        target.mStvGoodsAttr = null;
        target.mRlMarketPrice = null;
        target.mRlGoodsPrice = null;

        target.mStvUnitOfMeasurement = null;

        target.mTvSubmitPreview = null;
        target.mTvSubmitReview = null;

        target.mEtMarketPrice = null;
        target.mEtGoodsPrice = null;
        target.mEtGoodsNumber = null;
        target.mRlGoodsNumber = null;
        target.mEtGoodsDesc = null;

        // Each listener is removed before its reference is set to null. Swapping the two steps
        // would throw a NullPointerException.
        goodsGroupView.setOnClickListener(null);
        goodsGroupView = null;
        specificationView.setOnClickListener(null);
        specificationView = null;
        goodsAttrView.setOnClickListener(null);
        goodsAttrView = null;
        unitOfMeasurementView.setOnClickListener(null);
        unitOfMeasurementView = null;
        submitPreviewView.setOnClickListener(null);
        submitPreviewView = null;
        submitReviewView.setOnClickListener(null);
        submitReviewView = null;
    }
}
