/*
 * Debounced click handler for the location screen. Each accepted tap calls the activity's
 * no-argument onViewClicked, so which view fired is not passed on.
 */
package app.chat.condition.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity;
import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity_ViewBinding;

public class SelectLocationClickListener extends DebouncingOnClickListener {

    public final SelectLocationActivity_ViewBinding binding;
    public final SelectLocationActivity activity;

    public SelectLocationClickListener(SelectLocationActivity_ViewBinding binding, SelectLocationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
