/*
 * Forwards clicks on the real-name verification screen's bound views to the activity, with rapid
 * repeat taps filtered by the debouncing base class.
 */
package app.shop.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.shop.RealNameVerityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.RealNameVerityActivity_ViewBinding;

/**
 * OnClick事件监听类
 */
public class RealNameVerityClickListener extends DebouncingOnClickListener {

    public final RealNameVerityActivity_ViewBinding binding;
    public final RealNameVerityActivity activity;

    public RealNameVerityClickListener(RealNameVerityActivity_ViewBinding binding, RealNameVerityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked takes no argument, so every view bound here triggers the same action.
        activity.onViewClicked();
    }

}
