/*
 * Relays a click on a view bound in OpenShopActivity to that activity's argument-free onClick, so
 * the clicked view is not passed; the DebouncingOnClickListener base ignores repeat clicks
 * arriving in quick succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OpenShopActivity;
import com.solsanix.shop.activity.OpenShopActivity_ViewBinding;

public class OpenShopClickListener extends DebouncingOnClickListener {
    public final OpenShopActivity activity;
    public final OpenShopActivity_ViewBinding binding;

    public OpenShopClickListener(OpenShopActivity_ViewBinding binding, OpenShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick();
    }
}
