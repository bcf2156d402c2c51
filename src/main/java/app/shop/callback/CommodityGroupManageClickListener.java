/*
 * Debounced click handler for the group manage screen that forwards every click to
 * CommodityGroupManageActivity.onViewClicked without passing the tapped view.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupManageActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupManageActivity_ViewBinding;

public class CommodityGroupManageClickListener extends DebouncingOnClickListener {

    public final CommodityGroupManageActivity_ViewBinding binding;

    public final CommodityGroupManageActivity activity;

    public CommodityGroupManageClickListener(CommodityGroupManageActivity_ViewBinding binding, CommodityGroupManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debounce check in DebouncingOnClickListener runs before doClick, so a burst of taps
     * reaches the activity only once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }

}
