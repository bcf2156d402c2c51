/*
 * Debounced click handler for the shop home screen; each accepted click goes to the activity's
 * onViewClicked. The binding field is held but unused here.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity_ViewBinding;

/**
 * @desc：按钮点击回调
 */
public class ShopHomeOtherViewClickListener extends DebouncingOnClickListener {

    public final ShopHomeActivity_ViewBinding binding;
    public final ShopHomeActivity activity;

    public ShopHomeOtherViewClickListener(ShopHomeActivity_ViewBinding binding, ShopHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener invokes this only after its debounce check passes.
     */
    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
