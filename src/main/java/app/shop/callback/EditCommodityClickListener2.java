/*
 * Debounced click handler that passes the tapped view to EditCommodityActivity.onViewClicked, so
 * the activity can branch on which view was tapped.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity_ViewBinding;

public class EditCommodityClickListener2 extends DebouncingOnClickListener {

    public final EditCommodityActivity_ViewBinding binding;

    public final EditCommodityActivity activity;

    public EditCommodityClickListener2(EditCommodityActivity_ViewBinding binding, EditCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only after the base class's debounce check, so rapid repeat taps are dropped before
     * the activity sees them.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
