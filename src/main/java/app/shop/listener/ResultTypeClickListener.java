/*
 * Forwards each debounced click to ResultTypeActivity.onClick, which takes no view argument. Any
 * bound view therefore triggers one shared action.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ResultTypeActivity;
import com.solsanix.shop.activity.ResultTypeActivity_ViewBinding;

public class ResultTypeClickListener extends DebouncingOnClickListener {

    public final ResultTypeActivity_ViewBinding binding;
    public final ResultTypeActivity activity;

    public ResultTypeClickListener(ResultTypeActivity_ViewBinding binding,
                                   ResultTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view parameter is ignored, and only debounced clicks arrive here.
        activity.onClick();
    }
}
