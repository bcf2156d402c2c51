/*
 * Updates group selection when a row on the grouping screen is tapped. With selectable false only
 * one group may be chosen, so every row is cleared and the tapped one is set. With selectable true
 * the tapped row toggles.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;

public class CommodityGroupItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CommodityGroupByActivity activity;

    public CommodityGroupItemClickListener(CommodityGroupByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 判断是否选择分类，选择分类不能多选
        if (!activity.selectable) {
            for (CommodityGroupEntity entity : activity.getGroupAdapter().getData()) {
                entity.setSelect(false);
            }
        }
        CommodityGroupEntity entity = activity.getGroupAdapter().getData().get(position);
        if (null != entity) {
            // Single mode always sets true here. Multi mode flips the current state, so a selected
            // row becomes unselected.
            entity.setSelect(!activity.selectable || !entity.isSelect());
        }
        // Single mode may have changed every row, so the whole list is redrawn. Multi mode changed
        // only the tapped row.
        if (!activity.selectable) {
            activity.getGroupAdapter().notifyDataSetChanged();
        } else {
            activity.getGroupAdapter().refreshNotifyItemChanged(position);
        }
    }
}
