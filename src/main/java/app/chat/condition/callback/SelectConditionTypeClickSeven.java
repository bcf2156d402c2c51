package app.chat.condition.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.condition.SelectConditionTypeActivity;
import com.solsanix.chat.mvp.ui.activity.condition.SelectConditionTypeActivity_ViewBinding;

/**
 * Butterknife-debounced handler for a condition-type view that forwards each accepted tap to the
 * activity.
 */
public class SelectConditionTypeClickSeven extends DebouncingOnClickListener {


    public final SelectConditionTypeActivity_ViewBinding binding;
    public final SelectConditionTypeActivity activity;

    public SelectConditionTypeClickSeven(SelectConditionTypeActivity_ViewBinding binding, SelectConditionTypeActivity activity) {


        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked gets the tapped view and chooses its branch from the view's id.
        activity.onViewClicked(view);
    }
}
