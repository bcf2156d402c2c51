/*
 * Gson TypeToken for List<GoodsPropertyAOEntity> held with the dialog. Subclassing keeps the
 * generic argument readable at runtime when property lists are deserialised.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class SelectGoodsTypeDialogPropertyCallback extends TypeToken<List<GoodsPropertyAOEntity>> {
    public final SelectGoodsTypeDialog dialog;

    public SelectGoodsTypeDialogPropertyCallback(SelectGoodsTypeDialog dialog) {
        this.dialog = dialog;
    }
}
