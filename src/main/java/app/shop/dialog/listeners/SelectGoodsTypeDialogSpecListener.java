/*
 * Spec selection listener that keeps the dialog's chosen SKU in step with the spec picker. A
 * resolved SKU is stored, and deselecting any spec value resets it to null. Both paths refresh the
 * dialog's views after the store, and selecting a single value changes nothing.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.entity.GoodsSku2Entity;

import app.goods.sku.listener.GoodsSkuListener;

public class SelectGoodsTypeDialogSpecListener implements GoodsSkuListener {
    public final SelectGoodsTypeDialog dialog;

    public SelectGoodsTypeDialogSpecListener(SelectGoodsTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSkuSelected(GoodsSku2Entity sku) {
        SelectGoodsTypeDialog.setSelectedSku(dialog, sku);
        SelectGoodsTypeDialog.refreshViews(dialog);
    }

    @Override
    public void onSpecValueSelected(GoodsSku2Entity.SpecValuesObjBean specValue) {

    }

    @Override
    public void onSpecValueDeselected(GoodsSku2Entity.SpecValuesObjBean specValue) {
        SelectGoodsTypeDialog.setSelectedSku(dialog, null);
        SelectGoodsTypeDialog.refreshViews(dialog);
    }
}
