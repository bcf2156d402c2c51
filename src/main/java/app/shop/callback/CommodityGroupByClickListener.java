/*
 * Forwards a click on the grouping screen's bound view to the screen's click handler. Butter
 * Knife's debouncing base ignores repeat taps that arrive in quick succession, so a burst of taps
 * runs the handler once.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity_ViewBinding;

public class CommodityGroupByClickListener extends DebouncingOnClickListener {
    private final CommodityGroupByActivity_ViewBinding binding;
    private final CommodityGroupByActivity activity;

    public CommodityGroupByClickListener(CommodityGroupByActivity_ViewBinding binding, CommodityGroupByActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not inspected; every click goes to onViewClicked.
        activity.onViewClicked();
    }
}
