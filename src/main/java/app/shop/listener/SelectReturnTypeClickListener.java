/*
 * Forwards clicks bound on the return-type screen to the activity's onClick. The ButterKnife
 * debouncing base drops rapid repeat taps, so one tap means one call.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.SelectReturnTypeActivity;
import com.solsanix.shop.activity.SelectReturnTypeActivity_ViewBinding;

public class SelectReturnTypeClickListener extends DebouncingOnClickListener {
    public final SelectReturnTypeActivity_ViewBinding binding; public final SelectReturnTypeActivity activity;
    public SelectReturnTypeClickListener(SelectReturnTypeActivity_ViewBinding binding, SelectReturnTypeActivity activity) { this.binding = binding; this.activity = activity; }
    @Override public void doClick(View view) { activity.onClick(view); }
}
