/*
 * Text watcher that copies each edit into the GoodsSkuEntity held by a CustomInputEditTextTwo, so
 * the entity's content matches the typed text after every change.
 */
package app.shop.dialog.listeners;

import android.text.Editable;

import com.solsanix.shop.custom.CustomInputEditTextTwo;
import com.solsanix.shop.entity.GoodsSkuEntity;

import app.view.SimpleTextWatcher;

public class CustomInputEditTextTwoTextWatcher extends SimpleTextWatcher {
    public final CustomInputEditTextTwo editText;

    public CustomInputEditTextTwoTextWatcher(CustomInputEditTextTwo editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // The entity is read on each change, so one attached later still gets updates; with none
        // attached the edit is simply not stored.
        GoodsSkuEntity goodsSkuEntity = editText.goodsSkuEntity;
        if (goodsSkuEntity != null)
            goodsSkuEntity.setContent(s.toString());
    }
}
