/*
 * Forwards debounced clicks on another refund details view to the same activity onClick, passing
 * the tapped view.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.RefundDetailsForSellerActivity;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity_ViewBinding;

public class RefundDetailsClickListener2 extends DebouncingOnClickListener {
    public final RefundDetailsForSellerActivity_ViewBinding binding;
    public final RefundDetailsForSellerActivity activity;

    public RefundDetailsClickListener2(RefundDetailsForSellerActivity_ViewBinding binding, RefundDetailsForSellerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
