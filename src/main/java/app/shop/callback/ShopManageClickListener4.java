/*
 * Debounced click handler that passes the tapped view to ShopManageActivity.onViewClicked, so the
 * activity picks the action from that view.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity_ViewBinding;

public class ShopManageClickListener4 extends DebouncingOnClickListener {

    public final ShopManageActivity_ViewBinding binding;

    public final ShopManageActivity activity;

    public ShopManageClickListener4(ShopManageActivity_ViewBinding binding, ShopManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only after the debounce check in DebouncingOnClickListener, so taps that come too
     * quickly never reach the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
