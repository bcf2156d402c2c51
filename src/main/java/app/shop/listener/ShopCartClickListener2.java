/*
 * Forwards debounced clicks on another shopping cart view to the same activity onClick, passing
 * the tapped view.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ShopCartActivity;
import com.solsanix.shop.activity.ShopCartActivity_ViewBinding;

public class ShopCartClickListener2 extends DebouncingOnClickListener {
    public final ShopCartActivity_ViewBinding binding;
    public final ShopCartActivity activity;

    public ShopCartClickListener2(ShopCartActivity_ViewBinding binding, ShopCartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
