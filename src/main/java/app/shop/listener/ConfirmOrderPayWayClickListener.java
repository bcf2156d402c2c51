/*
 * Keeps payment-method selection single-choice. On an item tap it clears the checked flag on every
 * pay-way entry, checks the tapped one, and redraws the list.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.entity.PayWayEntity;

public class ConfirmOrderPayWayClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ConfirmOrderActivity activity;

    public ConfirmOrderPayWayClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (PayWayEntity entity : ConfirmOrderActivity.getPayWayAdapter(activity).getData()) {
            entity.setChecked(false);
        }
        ConfirmOrderActivity.getPayWayAdapter(activity).getItem(position).setChecked(true);
        // A full refresh is needed because two rows change at once: the one that was checked
        // before and the newly tapped one.
        adapter.notifyDataSetChanged();
    }
}
