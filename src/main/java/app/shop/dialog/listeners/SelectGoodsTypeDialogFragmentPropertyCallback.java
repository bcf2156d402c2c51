/*
 * Gson TypeToken that pins List<GoodsPropertyAOEntity>, so a JSON array parsed with it yields
 * property entities rather than Gson's generic maps.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class SelectGoodsTypeDialogFragmentPropertyCallback extends TypeToken<List<GoodsPropertyAOEntity>> {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentPropertyCallback(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
