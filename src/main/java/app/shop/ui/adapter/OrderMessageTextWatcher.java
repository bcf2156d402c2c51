/*
 * Writes the confirm-order field's text into a shop entity after each edit, so the entity always
 * holds the field's current text.
 */
package app.shop.ui.adapter;

import android.text.Editable;

import com.solsanix.shop.adapter.ConfirmShopAdapter;
import com.solsanix.shop.entity.ConfirmShopEntity;

import app.view.SimpleTextWatcher;

/**
 * Keeps a shop's buyer message, as typed on the confirm-order screen, in that shop's entry.
 */
public class OrderMessageTextWatcher extends SimpleTextWatcher {
    public final ConfirmShopAdapter adapter;
    public final ConfirmShopEntity item;

    public OrderMessageTextWatcher(ConfirmShopAdapter adapter, ConfirmShopEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is stored each time, so deletions and pastes are kept too; an empty field
        // stores an empty string.
        item.setOrderMessage(s.toString());
    }
}
