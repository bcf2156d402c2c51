/*
 * Forwards debounced clicks on the shop home screen to the activity's no-argument onClick.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.activity.ShopHomeActivity_ViewBinding;

public class ShopHomeClickListener extends DebouncingOnClickListener {
    public final ShopHomeActivity_ViewBinding binding;
    public final ShopHomeActivity activity;

    public ShopHomeClickListener(ShopHomeActivity_ViewBinding binding, ShopHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
