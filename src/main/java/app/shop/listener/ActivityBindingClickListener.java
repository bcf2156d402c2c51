package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity._Activity;
import com.solsanix.shop.activity._Activity_ViewBinding;

/**
 * Relays a click on a view bound in _Activity to that activity's argument-free onClick; the
 * DebouncingOnClickListener base drops repeat clicks arriving in quick succession, so taps are not
 * doubled.
 */
public class ActivityBindingClickListener extends DebouncingOnClickListener {
    public final _Activity activity;
    public final _Activity_ViewBinding binding;

    public ActivityBindingClickListener(_Activity_ViewBinding binding, _Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick();
    }
}
