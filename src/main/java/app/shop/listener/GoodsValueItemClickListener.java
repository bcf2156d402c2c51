/*
 * Selection logic for spec values on the goods property screen. Multi-select toggles one row,
 * while single-select toggles the tapped row and clears the rest.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.GoodsPropActivity;
import com.solsanix.shop.adapter.GoodsTypeAndValueAdapter;
import com.solsanix.shop.entity.GoodsValueEntity;

public class GoodsValueItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GoodsPropActivity activity;

    public GoodsValueItemClickListener(GoodsPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsValueEntity selectedValue;
        selectedValue = (GoodsValueEntity) adapter.getItem(position);
        if (((GoodsTypeAndValueAdapter) adapter).getMultiSelect()) {//多选
            if (selectedValue == null)
                return;
            selectedValue.setCheck(!selectedValue.isCheck());
            adapter.refreshNotifyItemChanged(position);
        } else {//单选
            // Every other row is forced off, so after the loop at most the tapped row is checked.
            // For example, [on, off, off] with a tap on 2 becomes [off, off, on].
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (i == position) {
                    selectedValue.setCheck(!selectedValue.isCheck());//若当前选中项前未选中，就选中它，反之。
                } else {
                    ((GoodsValueEntity) adapter.getItem(i)).setCheck(false);
                }
            }
            // A full refresh, because any row may have changed in this branch.
            adapter.notifyDataSetChanged();
        }
    }
}
