/*
 * Forwards clicks on the edit-commodity screen's bound views to the activity. The debouncing base
 * class filters rapid repeat taps first.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class EditCommodityClickListener4 extends DebouncingOnClickListener {

    public final EditCommodityActivity_ViewBinding binding;
    public final EditCommodityActivity activity;

    public EditCommodityClickListener4(EditCommodityActivity_ViewBinding binding, EditCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so the activity's one handler can tell which control was
        // tapped.
        activity.onViewClicked(view);
    }

}
