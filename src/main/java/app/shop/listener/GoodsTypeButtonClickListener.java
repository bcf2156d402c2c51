/*
 * Routes a debounced button click on the goods type and value screen to the activity's no-argument
 * onClick, so the clicked view is not passed on and the screen handles a single action.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.GoodsTypeAndValueActivity;
import com.solsanix.shop.activity.GoodsTypeAndValueActivity_ViewBinding;

public class GoodsTypeButtonClickListener extends DebouncingOnClickListener {
    private final GoodsTypeAndValueActivity_ViewBinding binding;
    private final GoodsTypeAndValueActivity activity;

    public GoodsTypeButtonClickListener(GoodsTypeAndValueActivity_ViewBinding binding, GoodsTypeAndValueActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
