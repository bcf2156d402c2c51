/*
 * Shows the cart as one flat list that mixes shop header rows and goods rows, choosing the layout
 * by each item's type: 0 for a shop header, 1 for a cart line. Header rows show the shop name and
 * its select marker. Goods rows show title, price, spec text, a quantity stepper and an image. The
 * stepper's listener objects are built around this adapter and can reach its context through
 * contextOf().
 */
package com.solsanix.shop.adapter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.entity.CartDetailsEntity;
import com.solsanix.shop.entity.ShopCartEntity;

import app.image.ImageLoader;
import app.util2.StringUtils;
import app.ui.adapter.CartAdapterValueChangeListener;
import app.ui.adapter.CartAdapterLimitListener;

import java.util.List;

//购物车
public class CartAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public OnCalcListener calcListener;

    public CartAdapter2(List<MultiItemEntity> data) {
        super(data);
        // These type numbers must match what each item's getItemType() returns. The casts in
        // convert rely on type 0 items being ShopCartEntity and type 1 items being
        // CartDetailsEntity.
        addItemType(0, R.layout.shop_rv_shop_cart_title);
        addItemType(1, R.layout.shop_rv_shop_cart_child);
    }

    public void setOnCalcListener(OnCalcListener listener) {
        this.calcListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity multiItem) {
        // Items of any other type match no case and are left unbound.
        switch (multiItem.getItemType()) {
            case 0:
                ShopCartEntity shop = (ShopCartEntity) multiItem;
                helper.setText(R.id.tv_shop_name, shop.getShopName()).addOnClickListener(R.id.iv_all_check, R.id.tv_shop_name).getView(R.id.iv_all_check).setSelected(shop.isChecked());
                break;
            case 1:
                // The quantity stepper below is given step 1 and a minimum of 1, or the shown
                // stock if that is lower (stock 0 gives minimum 0, stock 5 gives 1). It also gets
                // the row's layout position, the current quantity and the stock as its inventory.
                CartDetailsEntity item = (CartDetailsEntity) multiItem;
                helper.addOnClickListener(R.id.iv_check);
                helper.setText(R.id.tv_goods_title, item.getGoodsName())
                        .setText(R.id.tv_goods_price, String.format("￥%s", item.getAddPrice()));
                helper.getView(R.id.iv_check).setSelected(item.isChecked());
                // The spec line is hidden when its text is empty and shown again otherwise, so a
                // recycled row never keeps an old visibility.
                if (StringUtils.isEmpty(item.getSpecDesc())) {
                    helper.setVisible(R.id.tv_goods_prop_desc, false);
                } else {
                    helper.setText(R.id.tv_goods_prop_desc, item.getSpecDesc()).setVisible(R.id.tv_goods_prop_desc, true);
                }

                ((AddSubUtils) helper.getView(R.id.asu_view)).setStep(1).setMin(Math.min(1, item.getShowStock())).setPosition(helper.getLayoutPosition()).updateNumber(item.getQuantity(), true)
                        .setInventory(item.getShowStock()).setListener(new CartAdapterLimitListener(this)).setValueChangeListener(new CartAdapterValueChangeListener(this));
                helper.addOnClickListener(R.id.tv_goods_title);
                ImageLoader.loadChatImage(mContext, item.getListImage(), helper.getView(R.id.iv_goods_icon));
                break;
        }
    }

    public interface OnCalcListener {
        void onCalc(int type, int state);
    }

    public Context contextOf() {
        return mContext;
    }
}
