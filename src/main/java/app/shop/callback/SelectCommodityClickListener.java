/*
 * Forwards clicks on the select-commodity screen's bound views to the activity, with rapid repeat
 * taps dropped by the debouncing base class.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class SelectCommodityClickListener extends DebouncingOnClickListener {

    public final SelectCommodityActivity_ViewBinding binding;
    public final SelectCommodityActivity activity;

    public SelectCommodityClickListener(SelectCommodityActivity_ViewBinding binding, SelectCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked takes no view, so every control bound to this listener leads to the same
        // action.
        activity.onViewClicked();
    }

}
