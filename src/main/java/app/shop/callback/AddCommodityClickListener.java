/*
 * Forwards clicks on the add-commodity screen's bound views to the activity. The debouncing base
 * class filters rapid repeat taps before doClick runs.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class AddCommodityClickListener extends DebouncingOnClickListener {

    public final AddCommodityActivity_ViewBinding binding;
    public final AddCommodityActivity activity;

    public AddCommodityClickListener(AddCommodityActivity_ViewBinding binding, AddCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked takes no argument, so every view bound to this listener triggers the same
        // action and the clicked view is dropped.
        activity.onViewClicked();
    }

}
