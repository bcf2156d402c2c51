/*
 * Forwards each debounced click on the order-comment screen to the activity's onClick, passing the
 * clicked view so the activity picks the action from its id.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.MyOrderCommentActivity;
import com.solsanix.shop.activity.MyOrderCommentActivity_ViewBinding;

public class MyOrderCommentClickListener4 extends DebouncingOnClickListener {

    public final MyOrderCommentActivity_ViewBinding binding;
    public final MyOrderCommentActivity activity;

    public MyOrderCommentClickListener4(MyOrderCommentActivity_ViewBinding binding,
                                        MyOrderCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops rapid repeat clicks before this point.
        activity.onClick(view);
    }
}
