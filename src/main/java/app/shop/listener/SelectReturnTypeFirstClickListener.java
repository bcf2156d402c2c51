/*
 * Relays a click on a view bound in SelectReturnTypeActivity to its onClick(View), the handler the
 * second listener also calls, passing the clicked view; the DebouncingOnClickListener base ignores
 * repeat clicks arriving in quick succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.SelectReturnTypeActivity;
import com.solsanix.shop.activity.SelectReturnTypeActivity_ViewBinding;

public class SelectReturnTypeFirstClickListener extends DebouncingOnClickListener {
    public final SelectReturnTypeActivity activity;
    public final SelectReturnTypeActivity_ViewBinding binding;

    public SelectReturnTypeFirstClickListener(SelectReturnTypeActivity_ViewBinding binding, SelectReturnTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
