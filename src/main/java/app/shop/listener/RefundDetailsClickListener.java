/*
 * Forwards debounced clicks on the seller refund details screen to the activity's onClick, passing
 * the tapped view.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.RefundDetailsForSellerActivity;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity_ViewBinding;

public class RefundDetailsClickListener extends DebouncingOnClickListener {
    public final RefundDetailsForSellerActivity_ViewBinding binding;
    public final RefundDetailsForSellerActivity activity;

    public RefundDetailsClickListener(RefundDetailsForSellerActivity_ViewBinding binding, RefundDetailsForSellerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
