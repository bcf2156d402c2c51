/*
 * Relays a click on a view bound in ReturnDetailsActivity to its onClick(View), passing the
 * clicked view along; the DebouncingOnClickListener base ignores repeat clicks that arrive in
 * quick succession.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ReturnDetailsActivity;
import com.solsanix.shop.activity.ReturnDetailsActivity_ViewBinding;

public class ReturnDetailsFirstClickListener extends DebouncingOnClickListener {
    public final ReturnDetailsActivity activity;
    public final ReturnDetailsActivity_ViewBinding binding;

    public ReturnDetailsFirstClickListener(ReturnDetailsActivity_ViewBinding binding, ReturnDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
