/*
 * Binds the goods of an order being confirmed to rows with image, title, spec text and price. The
 * mode value chooses between a plain quantity label and an editable quantity stepper limited by
 * stock. Stepper events reach listener objects built around this adapter, which can read its
 * calcListener and context through the getters.
 */
package com.solsanix.shop.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.entity.ConfirmGoodsEntity;

import app.image.ImageLoader;
import app.ui.adapter.ConfirmGoodsValueChangeListener;
import app.ui.adapter.ConfirmGoodsLimitListener;

import java.util.List;

public class ConfirmGoodsAdapter extends BaseQuickAdapter<ConfirmGoodsEntity, BaseViewHolder> {
    public OnCalcListener calcListener;
    public int mode = 0; //为0时只显示数量，否则可加减数量

    public ConfirmGoodsAdapter(@Nullable List<ConfirmGoodsEntity> data, int mode) {
        super(R.layout.shop_rv_confirm_goods_item, data);
        this.mode = mode;
    }

    public void setOnCalcListener(OnCalcListener calcListener) {
        this.calcListener = calcListener;
    }

    public OnCalcListener getCalcListener() {
        return calcListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConfirmGoodsEntity item) {
        ImageLoader.loadChatImage(mContext, item.getImagePath(), helper.getView(R.id.iv_goods_icon));
        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_prop_desc, item.getGoodsSkuResultDesc())
                .setText(R.id.tv_goods_price, item.getGoodsPrice());

        AddSubUtils addSubUtils = helper.getView(R.id.asu_view);
        // Each branch sets the visibility of both the stepper and the label, so a recycled row
        // switches cleanly between them. The stepper is made invisible rather than gone, so it
        // still takes up its space.
        if (mode == 0) {
            addSubUtils.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_goods_number, item.getGoodsNumber() + "").setVisible(R.id.tv_goods_number, true);
        } else {
            addSubUtils.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_goods_number, false);
            // The stepper takes step 1, minimum 1 and the item's stock, set as both the inventory
            // value and the inventory, and starts at the current goods number. The value-change
            // listener is also given the bound item.
            addSubUtils.setStep(1).setInventoryValue(item.getStock()).setMin(1).setNumber(item.getGoodsNumber()).setInventory(item.getStock()).setListener(new ConfirmGoodsLimitListener(this))
                    .setValueChangeListener(new ConfirmGoodsValueChangeListener(this, item));
        }
    }

    public interface OnCalcListener {
        void onCalc();
    }

    public Context contextOf() {
        return mContext;
    }
}
