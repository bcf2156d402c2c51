/*
 * Relays a click on a view bound in _Activity2 to that activity's argument-free onClick; the
 * DebouncingOnClickListener base drops repeat clicks arriving in quick succession, so one tap runs
 * once.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity._Activity2;
import com.solsanix.shop.activity._Activity2_ViewBinding;

public class Activity2ClickListener extends DebouncingOnClickListener {
    public final _Activity2 activity;
    public final _Activity2_ViewBinding binding;

    public Activity2ClickListener(_Activity2_ViewBinding binding, _Activity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick();
    }
}
