/*
 * Forwards debounced clicks on a third order comment view to the activity's onClick, passing the
 * tapped view.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.MyOrderCommentActivity;
import com.solsanix.shop.activity.MyOrderCommentActivity_ViewBinding;

public class MyOrderCommentClickListener3 extends DebouncingOnClickListener {
    public final MyOrderCommentActivity_ViewBinding binding;
    public final MyOrderCommentActivity activity;

    public MyOrderCommentClickListener3(MyOrderCommentActivity_ViewBinding binding, MyOrderCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
