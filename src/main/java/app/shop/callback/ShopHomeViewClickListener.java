/*
 * Debounced click handler for the shop home screen that sends each click through to the activity's
 * onViewClicked, which decides what to do. It keeps a binding it never reads.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity_ViewBinding;

/**
 * @desc：按钮点击回调
 */
public class ShopHomeViewClickListener extends DebouncingOnClickListener {

    public final ShopHomeActivity_ViewBinding binding;
    public final ShopHomeActivity activity;

    public ShopHomeViewClickListener(ShopHomeActivity_ViewBinding binding, ShopHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Rapid repeat taps are filtered by DebouncingOnClickListener before this runs.
     */
    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
