package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;

import java.util.List;

import app.common.base.util.json.TypeCapture;

/**
 * Same type capture as the dialog version, keeping List<GoodsPropertyAOEntity> available through
 * reflection at runtime.
 */
public class SelectGoodsTypeDialogFragmentPropertyCallback extends TypeCapture<List<GoodsPropertyAOEntity>> {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentPropertyCallback(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
