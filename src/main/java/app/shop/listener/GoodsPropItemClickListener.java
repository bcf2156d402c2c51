/*
 * Toggles selection of property rows in a GoodsPropAdapter, following the adapter's multi-select
 * flag.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.GoodsPropActivity;
import com.solsanix.shop.adapter.GoodsPropAdapter;
import com.solsanix.shop.entity.IdNameEntity;

public class GoodsPropItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GoodsPropActivity activity;

    public GoodsPropItemClickListener(GoodsPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IdNameEntity data;
        // Multi-select flips only the tapped row and redraws just that row; a null item at that
        // position is ignored.
        if (((GoodsPropAdapter) adapter).getMultiSelect()) {
            data = (IdNameEntity) adapter.getItem(position);
            if (data == null)
                return;
            data.setChecked(!data.isChecked());
            adapter.refreshNotifyItemChanged(position);
        } else {//单选
            // Single-select flips the tapped row and clears every other row, so tapping the
            // selected row leaves none selected. For example, [on, off] with a tap on 1 becomes
            // [off, on], and another tap on 1 gives [off, off].
            for (int i = 0; i < adapter.getItemCount(); i++) {
                data = (IdNameEntity) adapter.getItem(i);
                if (i == position) {
                    data.setChecked(!data.isChecked());//若当前选中项前未选中，就选中它，反之。
                } else {
                    ((IdNameEntity) adapter.getItem(i)).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
