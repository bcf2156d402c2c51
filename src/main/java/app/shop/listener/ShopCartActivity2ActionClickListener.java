/*
 * Forwards debounced clicks on a ShopCartActivity2 view to the activity's onClick, passing the
 * tapped view.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ShopCartActivity2;
import com.solsanix.shop.activity.ShopCartActivity2_ViewBinding;

public class ShopCartActivity2ActionClickListener extends DebouncingOnClickListener {
    public final ShopCartActivity2_ViewBinding binding;
    public final ShopCartActivity2 activity;

    public ShopCartActivity2ActionClickListener(ShopCartActivity2_ViewBinding binding, ShopCartActivity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
