/*
 * Debounced ButterKnife click target for the goods property screen. It calls the activity's
 * no-argument onClick, so the tapped view is not passed along.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.GoodsPropActivity;
import com.solsanix.shop.activity.GoodsPropActivity_ViewBinding;

public class GoodsPropClickListener extends DebouncingOnClickListener {

    public final GoodsPropActivity_ViewBinding binding;

    public final GoodsPropActivity activity;

    public GoodsPropClickListener(GoodsPropActivity_ViewBinding binding, GoodsPropActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
