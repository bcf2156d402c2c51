/*
 * Binds each shop in the cart to a row holding the shop name, a select-all marker and a nested
 * list of that shop's cart lines. The nested list gets its own child adapter the first time a row
 * is bound, and later binds of the same recycled row only swap in the new lines. The calculation
 * and child-click listeners stored here are handed to each child adapter when it is created.
 */
package com.solsanix.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.ShopCartEntity;

import java.util.List;

//购物车
public class CartAdapter extends BaseQuickAdapter<ShopCartEntity, BaseViewHolder> {
    public CartChildAdapter.OnCalcListener calcListener;
    public OnItemChildClickListener childClickListener;

    public CartAdapter(@Nullable List<ShopCartEntity> list) {
        super(R.layout.shop_rv_shop_cart, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopCartEntity item) {
        RecyclerView view = helper.getView(R.id.rv_content_item);
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.getView(R.id.iv_all_check).setSelected(item.isChecked());
        // Listeners are attached only on this path, so they must be set before rows are first
        // bound. A child adapter that already exists keeps whatever listeners it was given then,
        // or none.
        if (view.getAdapter() == null) {
            view.setLayoutManager(new LinearLayoutManager(mContext));
            CartChildAdapter cartChildAdapter = new CartChildAdapter(item.getCartDetails());
            if (calcListener != null) cartChildAdapter.setOnCalcListener(calcListener);
            if (childClickListener != null) cartChildAdapter.setOnItemChildClickListener(childClickListener);
            cartChildAdapter.bindToRecyclerView(view);
        } else {
            // Reuses the existing child adapter by replacing its data, which keeps its layout
            // manager and listeners.
            CartChildAdapter cartChildAdapter = (CartChildAdapter) view.getAdapter();
            cartChildAdapter.setNewData(item.getCartDetails());
        }
        helper.addOnClickListener(R.id.tv_shop_name, R.id.iv_all_check);
    }

    /**
     * 计算金额的监听
     */
    public void setOnCalcListener(CartChildAdapter.OnCalcListener listener) {
        this.calcListener = listener;
    }

    /**
     * 点击监听
     */
    public void setOnItemItemChildClickListener(OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }
}
