/*
 * Routes clicks on the apply-for-shop screen's bound views to the activity, after the debouncing
 * base class has filtered rapid repeat taps.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class ApplyForShopClickListener extends DebouncingOnClickListener {

    public final ApplyForShopActivity_ViewBinding binding;
    public final ApplyForShopActivity activity;

    public ApplyForShopClickListener(ApplyForShopActivity_ViewBinding binding, ApplyForShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through so onViewClicked can tell which bound view was
        // tapped.
        activity.onViewClicked(view);
    }

}
