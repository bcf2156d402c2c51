/*
 * Copies views from an inflated after-sale details layout into the seller fragment's fields,
 * looking each one up by id under the source view, and attaches click listeners to the refund and
 * agree text views. The constructor fills every field in one pass. unbind reverses it: it nulls
 * each field it set on the target and detaches the two listeners. Clearing `target` first makes
 * any second unbind call throw. `refundView` and `agreeView` keep the two clickable views so their
 * listeners can be removed after the target's own fields are nulled.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.shop.R;

import app.listener.AfterSaleDetailsClickListener;
import app.listener.AfterSaleDetailsViewClickListener;

public class AfterSaleDetailsForSellerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already unbound".
     */
    public AfterSaleDetailsForSellerFragment target;
    /**
     * Kept apart from `target.mTvRefund` so unbind can still reach the view after that field is
     * set to null.
     */
    public View refundView;
    public View agreeView;

    @UiThread
    public AfterSaleDetailsForSellerFragment_ViewBinding(AfterSaleDetailsForSellerFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails with an exception when the id is absent or the view has
        // another type. The quoted text names the field in that error message.
        target.mIvShopOrderStatsIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_stats_icon, "field 'mIvShopOrderStatsIcon'", ImageView.class);
        target.mTvShopOrderTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_type_desc, "field 'mTvShopOrderTypeDesc'", TextView.class);
        target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
        target.mStvAfterSaleTitle = Utils.findRequiredViewAsType(source, R.id.stv_after_sale_title, "field 'mStvAfterSaleTitle'", SuperTextView.class);
        target.mIvOrderGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_icon, "field 'mIvOrderGoodsIcon'", ImageView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        target.mTvGoodsPropDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_prop_desc, "field 'mTvGoodsPropDesc'", TextView.class);
        target.mTvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
        target.mLlAfterOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_after_order_info, "field 'mLlAfterOrderInfo'", LinearLayout.class);
        target.mStvDeliveryInformation = Utils.findRequiredViewAsType(source, R.id.stv_delivery_information, "field 'mStvDeliveryInformation'", SuperTextView.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        target.mLlDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'mLlDeliveryInfo'", LinearLayout.class);
        target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
        // Bound as a plain View, so no type check or cast is done for this id.
        target.mV2 = Utils.findRequiredView(source, R.id.v_2, "field 'mV2'");
        target.mClSubmit = Utils.findRequiredViewAsType(source, R.id.cl_submit, "field 'mClSubmit'", ConstraintLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
        target.mLlReturnInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'mLlReturnInfo'", LinearLayout.class);
        View view;
        // The description names both the field and the click method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onClick'");
        // The same view object is cast for the field and kept raw in `refundView`.
        target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
        refundView = view;
        // The listener is built with this binding and the fragment, one listener per button.
        view.setOnClickListener(new AfterSaleDetailsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onClick'");
        target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);

        agreeView = view;
        // The agree button gets a separate listener class from the refund button.
        view.setOnClickListener(new AfterSaleDetailsViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleDetailsForSellerFragment target = this.target;
        // A second unbind finds `target` null and throws instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above holds even if a later step
        // fails.
        this.target = null;

        target.mIvShopOrderStatsIcon = null;
        target.mTvShopOrderTypeDesc = null;
        target.mTvOrderEndTime = null;
        target.mStvAfterSaleTitle = null;
        target.mIvOrderGoodsIcon = null;
        target.mTvGoodsTitle = null;
        target.mTvGoodsPropDesc = null;
        target.mTvGoodsNumber = null;
        target.mTvGoodsPrice = null;
        target.mTvOrderAmount = null;
        target.mLlAfterOrderInfo = null;
        target.mStvDeliveryInformation = null;
        target.mSvContent = null;
        target.mLlDeliveryInfo = null;
        target.mClContent = null;
        target.mV2 = null;
        target.mClSubmit = null;
        target.mToolbar = null;
        target.mLlReturnInfo = null;
        target.mTvRefund = null;
        target.mTvAgree = null;

        // Detaching the listeners drops the views' references to listener objects that were built
        // with this binding and the fragment.
        refundView.setOnClickListener(null);
        refundView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
