/*
 * Sends a debounced button click on the logistics screen to the activity's no-argument onClick,
 * which does not receive the view and so treats every bound control the same way.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.LogisticsActivity;
import com.solsanix.shop.activity.LogisticsActivity_ViewBinding;

public class LogisticsButtonClickListener extends DebouncingOnClickListener {
    private final LogisticsActivity_ViewBinding binding;
    private final LogisticsActivity activity;

    public LogisticsButtonClickListener(LogisticsActivity_ViewBinding binding, LogisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
