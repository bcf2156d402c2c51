/*
 * Toggles a spec value on the type-and-value screen, then rebuilds the activity's table from the
 * new selection.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.GoodsTypeAndValueActivity;
import com.solsanix.shop.adapter.GoodsTypeAndValueAdapter;
import com.solsanix.shop.entity.GoodsValueEntity;

public class GoodsTypeValueItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GoodsTypeAndValueActivity activity;

    public GoodsTypeValueItemClickListener(GoodsTypeAndValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsValueEntity selectedValue = (GoodsValueEntity) adapter.getItem(position);
        if (selectedValue == null)
            return;
        selectedValue.setCheck(!selectedValue.isCheck());//若当前选中项前未选中，就选中它，反之。
        adapter.refreshNotifyItemChanged(position);
        // When checkColorProp accepts the adapter's current selection, the image list is rebuilt
        // from all values first, so the table rebuild below sees the updated images.
        if (GoodsTypeAndValueActivity.checkColorProp(activity, ((GoodsTypeAndValueAdapter) adapter).getSelectedValue()))
            GoodsTypeAndValueActivity.refreshImageList(activity, adapter.getData());
        // Runs on every toggle, whether or not the image list was refreshed.
        GoodsTypeAndValueActivity.rebuildTable(activity, false);
    }
}
