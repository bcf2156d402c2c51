/*
 * Binds each shop on the order confirmation screen to a card with shop name, shipping fee, an
 * order-message field and a nested list of its goods. The nested ConfirmGoodsAdapter is created
 * once per row with the mode and calculation listener given to this adapter's constructor, and is
 * only refilled on later binds. The message field keeps its current TextWatcher in its tag. Each
 * bind detaches the old watcher before writing text and attaches a new one tied to the current
 * shop.
 */
package com.solsanix.shop.adapter;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.ConfirmShopEntity;

import app.shop.ui.adapter.OrderMessageTextWatcher;

import java.util.List;

public class ConfirmShopAdapter extends BaseQuickAdapter<ConfirmShopEntity, BaseViewHolder> {
    public ConfirmGoodsAdapter.OnCalcListener calcListener;
    public int mode = 0;

    public ConfirmShopAdapter(@Nullable List<ConfirmShopEntity> data, ConfirmGoodsAdapter.OnCalcListener calcListener, int mode) {
        super(R.layout.shop_rv_confirm_shop_item, data);
        this.mode = mode;
        this.calcListener = calcListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConfirmShopEntity item) {
        helper.addOnClickListener(R.id.tv_shop_name);
        helper.setText(R.id.tv_shop_name, item.getShopName());
        SuperTextView view = helper.getView(R.id.stv_order_fare);
        // A null fare shows the localized free-shipping text; any other value is shown as given.
        if (item.getGoodsFarePrice() == null) {
            view.setRightString(mContext.getString(R.string.shop_free_shipping));
        } else {
            view.setRightString(item.getGoodsFarePrice());
        }

        EditText etOrderMessage = helper.getView(R.id.et_order_message);
        // A recycled row drops the previous shop's watcher before its text is set.
        etOrderMessage.removeTextChangedListener((TextWatcher) etOrderMessage.getTag());
        // A null message is written as empty text, so a recycled field doesn't keep the previous
        // shop's message.
        if (item.getOrderMessage() == null) {
            helper.setText(R.id.et_order_message, "");
        } else {
            helper.setText(R.id.et_order_message, item.getOrderMessage());
        }
        RecyclerView view1 = helper.getView(R.id.rv_content_item);
        // A new nested adapter is built only when the row has none; a reused one keeps the mode
        // and listener it was created with.
        if (view1.getAdapter() == null) {
            ConfirmGoodsAdapter adapter = new ConfirmGoodsAdapter(item.getList(), mode);
            view1.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.setOnCalcListener(calcListener);
            adapter.bindToRecyclerView(view1);
        } else {
            ConfirmGoodsAdapter adapter = (ConfirmGoodsAdapter) view1.getAdapter();
            adapter.setNewData(item.getList());
        }
        // The watcher is attached only after the text is set, so filling the field here never
        // reaches the new shop's watcher. It is stored in the tag so the next bind can remove it.
        etOrderMessage.setTag(new OrderMessageTextWatcher(this, item));
        etOrderMessage.addTextChangedListener((TextWatcher) etOrderMessage.getTag());
    }
}
