/*
 * Binds one shop's cart lines to rows with a check marker, title, price, spec text, a quantity
 * stepper and an image; CartAdapter creates one of these per shop row. Stepper events go to
 * listener objects built around this adapter, and the value-change listener is also given the
 * bound item. Those listeners can reach the context through contextOf(). The OnCalcListener
 * callback takes the cart line and an int state.
 */
package com.solsanix.shop.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.entity.CartDetailsEntity;

import app.image.ImageLoader;
import app.util2.StringUtils;
import app.ui.adapter.CartChildValueChangeListener;
import app.ui.adapter.CartChildLimitListener;

import java.util.List;

//购物车
public class CartChildAdapter extends BaseQuickAdapter<CartDetailsEntity, BaseViewHolder> {
    public OnCalcListener calcListener;

    public CartChildAdapter(@Nullable List<CartDetailsEntity> list) {
        super(R.layout.shop_rv_shop_cart_child, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CartDetailsEntity item) {
        helper.addOnClickListener(R.id.iv_check);
        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_price, String.format("￥%s", item.getAddPrice()));
        helper.getView(R.id.iv_check).setSelected(item.isChecked());

        // After the spec line, the stepper is set up with step 1 and a fixed minimum of 1 whatever
        // the stock is. Its position is the item's SKU id rather than the row position used in
        // CartAdapter2, and the shown stock is its inventory.
        if (StringUtils.isEmpty(item.getSpecDesc())) {
            helper.setVisible(R.id.tv_goods_prop_desc, false);
        } else {
            helper.setText(R.id.tv_goods_prop_desc, item.getSpecDesc()).setVisible(R.id.tv_goods_prop_desc, true);
        }

        ((AddSubUtils) helper.getView(R.id.asu_view)).setStep(1).setMin(1).setPosition(item.getSkuId()).updateNumber(item.getQuantity(), true)
                .setInventory(item.getShowStock()).setListener(new CartChildLimitListener(this)).setValueChangeListener(new CartChildValueChangeListener(this, item));
        helper.addOnClickListener(R.id.tv_goods_title);
        ImageLoader.loadChatImage(mContext, item.getListImage(), helper.getView(R.id.iv_goods_icon));
    }

    public interface OnCalcListener {
        void onCalc(CartDetailsEntity item, int state);
    }

    /**
     * 计算金额的监听
     */
    public void setOnCalcListener(CartChildAdapter.OnCalcListener listener) {
        this.calcListener = listener;
    }

    public Context contextOf() {
        return mContext;
    }
}
