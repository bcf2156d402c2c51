/*
 * Forwards each debounced click on the shop screen to the activity's onClick with the clicked
 * view, so the activity chooses the action by view.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.MyShopActivity;
import com.solsanix.shop.activity.MyShopActivity_ViewBinding;

public class MyShopClickListener extends DebouncingOnClickListener {

    public final MyShopActivity_ViewBinding binding;
    public final MyShopActivity activity;

    public MyShopClickListener(MyShopActivity_ViewBinding binding,
                               MyShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks that pass the base class's debounce.
        activity.onClick(view);
    }
}
