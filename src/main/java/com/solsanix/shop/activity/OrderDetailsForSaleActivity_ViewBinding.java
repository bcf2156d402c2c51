/*
 * Binds OrderDetailsForSaleActivity's views by id, attaches click listeners, and undoes both in
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. Three views get click listeners, and the binder keeps references to
 * them so unbind can detach the listeners after clearing the activity's view fields. unbind may
 * run only once; a second call throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.OrderDetailsClickListener;
import app.shop.listener.OrderDetailsClickListener2;
import app.shop.listener.OrderDetailsClickListener3;

public class OrderDetailsForSaleActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null afterwards marks the binding as already released.
     */
    public OrderDetailsForSaleActivity target;

    /**
     * Kept only so unbind can remove the click listener from the send-goods view.
     */
    public android.view.View sendGoodsView;

    public android.view.View sendWayView;

    public View submitView;



    @UiThread
    public OrderDetailsForSaleActivity_ViewBinding(OrderDetailsForSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public OrderDetailsForSaleActivity_ViewBinding(final OrderDetailsForSaleActivity target, android.view.View source) {
        this.target = target;

        android.view.View view;
        // Views
        view = Utils.findRequiredView(source, R.id.tv_send_goods, "field 'mTvSendGoods' and method 'onClick'");
        // castView checks that the found view is a TextView before it is stored on the activity.
        target.mTvSendGoods = Utils.castView(view, R.id.tv_send_goods, "field 'mTvSendGoods'", TextView.class);
        sendGoodsView = view;
        // Each clickable view gets its own listener class, built with this binder and the
        // activity.
        view.setOnClickListener(new OrderDetailsClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_select_send_way, "field 'mTvSelectSendWay' and method 'onClick'");
        target.mTvSelectSendWay = Utils.castView(view, R.id.tv_select_send_way, "field 'mTvSelectSendWay'", TextView.class);
        sendWayView = view;
        view.setOnClickListener(new OrderDetailsClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new OrderDetailsClickListener3(this, target));

        // The remaining views are found and type-checked in one step and get no listener.
        target.mEtSendOrderNo = Utils.findRequiredViewAsType(source, R.id.et_send_order_no, "field 'mEtSendOrderNo'", EditText.class);
        target.mTvCloseOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_close_order_time, "field 'mTvCloseOrderTime'", TextView.class);
        target.mLlCloseDownTime = Utils.findRequiredViewAsType(source, R.id.ll_close_down_time, "field 'mLlCloseDownTime'", LinearLayout.class);
        target.mLlReceiverAddress = Utils.findRequiredViewAsType(source, R.id.ll_receiver_address, "field 'mLlReceiverAddress'", LinearLayout.class);
        target.mLlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'mLlOrderInfo'", LinearLayout.class);
        target.mRvGoodsContent = Utils.findRequiredViewAsType(source, R.id.rv_goods_content, "field 'mRvGoodsContent'", RecyclerView.class);
        target.mLlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'mLlGoodsInfo'", LinearLayout.class);
        target.mClSendGoods = Utils.findRequiredViewAsType(source, R.id.cl_send_goods, "field 'mClSendGoods'", ConstraintLayout.class);
        target.mTvOrderAmunt = Utils.findRequiredViewAsType(source, R.id.tv_order_amunt, "field 'mTvOrderAmunt'", TextView.class);
        target.mCvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'mCvContent'", ScrollView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsForSaleActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are dropped first, then listeners are removed from the three
        // stored views.
        target.mTvSendGoods = null;
        target.mTvSelectSendWay = null;
        target.mEtSendOrderNo = null;
        target.mTvCloseOrderTime = null;
        target.mLlCloseDownTime = null;
        target.mLlReceiverAddress = null;
        target.mLlOrderInfo = null;
        target.mRvGoodsContent = null;
        target.mLlGoodsInfo = null;
        target.mTvSubmit = null;
        target.mClSendGoods = null;
        target.mTvOrderAmunt = null;
        target.mCvContent = null;

        // The listeners hold this binder and the activity, so each is removed before the view
        // reference is dropped.
        sendGoodsView.setOnClickListener(null);
        sendGoodsView = null;
        sendWayView.setOnClickListener(null);
        sendWayView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
