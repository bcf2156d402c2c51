/*
 * Debounced click handler that passes the tapped view to EditCommodityActivity.onViewClicked, so
 * the activity decides what to do from that view.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity_ViewBinding;

public class EditCommodityClickListener extends DebouncingOnClickListener {

    public final EditCommodityActivity_ViewBinding binding;

    public final EditCommodityActivity activity;

    public EditCommodityClickListener(EditCommodityActivity_ViewBinding binding, EditCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * doClick runs only after the debounce check in DebouncingOnClickListener, which drops
     * repeated taps that come too quickly.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
