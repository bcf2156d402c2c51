/*
 * Forwards clicks on the commodity search screen's bound views to the activity, after the
 * debouncing base class has dropped rapid repeat taps.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.SearchCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.SearchCommodityActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class SearchCommodityClickListener extends DebouncingOnClickListener {

    public final SearchCommodityActivity_ViewBinding binding;
    public final SearchCommodityActivity activity;

    public SearchCommodityClickListener(SearchCommodityActivity_ViewBinding binding, SearchCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so every view bound to this listener runs the same
        // handler.
        activity.onViewClicked();
    }

}
