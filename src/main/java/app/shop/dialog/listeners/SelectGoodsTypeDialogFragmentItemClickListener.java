/*
 * Single-choice click handler for a property list. It flips the tapped GoodsPropertyAOEntity,
 * clears the rest, records the tapped item as the adapter's selected entity, redraws the list and
 * then asks the fragment to refresh its selection.
 */
package app.shop.dialog.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.adapter.CheckItemAdapter;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;

public class SelectGoodsTypeDialogFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentItemClickListener(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsPropertyAOEntity item = (GoodsPropertyAOEntity) adapter.getItem(position);
        // A position with no item leaves every entry and the selection unchanged.
        if (item == null)
            return;

        // Toggle the clicked item and uncheck all others
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The new state comes from item, which is the entry at this index. Tapping a checked A
            // therefore unchecks it and leaves none checked. Every item must be a non-null
            // GoodsPropertyAOEntity, or this loop throws.
            if (position == i) {
                ((GoodsPropertyAOEntity) adapter.getItem(i)).setChecked(!item.isChecked());
            } else {
                ((GoodsPropertyAOEntity) adapter.getItem(i)).setChecked(false);
            }
        }
        ((CheckItemAdapter) adapter).setSelectedEntity(item);

        adapter.notifyDataSetChanged();

        SelectGoodsTypeDialogFragment.refreshSelection(fragment);
    }
}
