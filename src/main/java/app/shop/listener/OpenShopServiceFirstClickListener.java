/*
 * Relays a click on a view bound in OpenShopServiceActivity to its onClick(View), the same handler
 * the other OpenShopService listeners call, passing the clicked view; the
 * DebouncingOnClickListener base ignores repeat clicks arriving in quick succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OpenShopServiceActivity;
import com.solsanix.shop.activity.OpenShopServiceActivity_ViewBinding;

public class OpenShopServiceFirstClickListener extends DebouncingOnClickListener {
    public final OpenShopServiceActivity activity;
    public final OpenShopServiceActivity_ViewBinding binding;

    public OpenShopServiceFirstClickListener(OpenShopServiceActivity_ViewBinding binding, OpenShopServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
