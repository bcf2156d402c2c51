/*
 * Debounced click handler for the details screen that hands every accepted click to the activity's
 * onViewClicked. The stored binding is kept but not read by this class.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity_ViewBinding;

/**
 * @desc：按钮点击回调
 */
public class CommodityDetailsViewClickListener extends DebouncingOnClickListener {

    public final CommodityDetailsActivity_ViewBinding binding;
    public final CommodityDetailsActivity activity;

    public CommodityDetailsViewClickListener(CommodityDetailsActivity_ViewBinding binding, CommodityDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached through DebouncingOnClickListener, which filters out rapid repeated clicks first.
     */
    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
