/*
 * Passes debounced clicks on the apply-for-shop screen's bound views to the activity's
 * onViewClicked, routed the same way as the other apply-for-shop click listener.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class ApplyForShopViewClickListener extends DebouncingOnClickListener {

    public final ApplyForShopActivity_ViewBinding binding;
    public final ApplyForShopActivity activity;

    public ApplyForShopViewClickListener(ApplyForShopActivity_ViewBinding binding, ApplyForShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets the activity's single handler decide which control was tapped.
        activity.onViewClicked(view);
    }

}
