/*
 * Debounced click handler for the group edit screen that forwards every click to
 * CommodityGroupEditActivity.onViewClicked without passing the tapped view.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity_ViewBinding;

public class CommodityGroupEditClickListener extends DebouncingOnClickListener {

    public final CommodityGroupEditActivity_ViewBinding binding;

    public final CommodityGroupEditActivity activity;

    public CommodityGroupEditClickListener(CommodityGroupEditActivity_ViewBinding binding, CommodityGroupEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only after its own debounce check, so rapid repeat
     * taps are dropped before they reach the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }

}
