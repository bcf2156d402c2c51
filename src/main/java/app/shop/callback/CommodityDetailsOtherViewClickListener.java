/*
 * Debounced click handler that passes each click on the details screen to the activity's
 * onViewClicked, which picks the action from the view. The binding it holds isn't read here.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity_ViewBinding;

/**
 * @desc：按钮点击回调
 */
public class CommodityDetailsOtherViewClickListener extends DebouncingOnClickListener {

    public final CommodityDetailsActivity_ViewBinding binding;
    public final CommodityDetailsActivity activity;

    public CommodityDetailsOtherViewClickListener(CommodityDetailsActivity_ViewBinding binding, CommodityDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this only for a click that passes its debounce, so fast
     * repeat taps are dropped.
     */
    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
