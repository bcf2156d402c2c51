/*
 * Connects a SelectReturnTypeActivity to its layout: the two-argument constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches click listeners to the two
 * return option rows and the goods item row. The one-argument constructor does the same lookup
 * under the window's decor view. The three clickable views are also kept in this object so that
 * unbind can detach their listeners. unbind may run only once, because it clears target and throws
 * on a second call.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.shop.R;

import app.shop.listener.SelectReturnTypeClickListener;
import app.shop.listener.SelectReturnTypeFirstClickListener;
import app.shop.listener.SelectReturnTypeSecondClickListener;

public class SelectReturnTypeActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    public SelectReturnTypeActivity target;

    @UiThread
    public SelectReturnTypeActivity_ViewBinding(SelectReturnTypeActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectReturnTypeActivity_ViewBinding(SelectReturnTypeActivity target, View source)
    {
        this.target = target;
        View view;

        target.mIvOrderGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_icon, "field 'mIvOrderGoodsIcon'", ImageView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        target.mTvGoodsPropDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_prop_desc, "field 'mTvGoodsPropDesc'", TextView.class);
        target.mTvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        // Lookup and cast are split so the raw view can both fill the typed field and receive a
        // listener; the description text names the field and method in the error raised when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.stv_return_money, "field 'mStvReturnMoney' and method 'onClick'");
        target.mStvReturnMoney = Utils.castView(view, R.id.stv_return_money, "field 'mStvReturnMoney'", SuperTextView.class);
        returnMoneyView = view;
        // Each listener is given both this binding and the activity it was bound to.
        view.setOnClickListener(new SelectReturnTypeFirstClickListener(this, this.target));
        view = Utils.findRequiredView(source, R.id.stv_return_goods_money, "field 'mStvReturnGoodsMoney' and method 'onClick'");
        target.mStvReturnGoodsMoney = Utils.castView(view, R.id.stv_return_goods_money, "field 'mStvReturnGoodsMoney'", SuperTextView.class);
        returnGoodsMoneyView = view;
        view.setOnClickListener(new SelectReturnTypeSecondClickListener(this, this.target));
        view = Utils.findRequiredView(source, R.id.include_goods_item, "method 'onClick'");
        goodsItemView = view;
        view.setOnClickListener(new SelectReturnTypeClickListener(this, this.target));
    }

    /**
     * These three views are held only so unbind can remove their click listeners.
     */
    public View returnMoneyView;
    public View returnGoodsMoneyView;
    public View goodsItemView;

    @Override
    @CallSuper
    public void unbind()
    {
        SelectReturnTypeActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind call fails at the null check above.
        this.target = null;

        target.mIvOrderGoodsIcon = null;
        target.mTvGoodsTitle = null;
        target.mTvGoodsPropDesc = null;
        target.mTvGoodsNumber = null;
        target.mTvGoodsPrice = null;
        target.mStvReturnMoney = null;
        target.mStvReturnGoodsMoney = null;

        returnMoneyView.setOnClickListener(null);
        returnMoneyView = null;
        returnGoodsMoneyView.setOnClickListener(null);
        returnGoodsMoneyView = null;
        goodsItemView.setOnClickListener(null);
        goodsItemView = null;
    }
}
