/*
 * Forwards each debounced click to ReplyCommentActivity.onClick. That method takes no view, so
 * every view bound to this listener triggers the same action.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.ReplyCommentActivity;
import com.solsanix.shop.activity.ReplyCommentActivity_ViewBinding;

public class ReplyCommentClickListener extends DebouncingOnClickListener {

    public final ReplyCommentActivity_ViewBinding binding;
    public final ReplyCommentActivity activity;

    public ReplyCommentClickListener(ReplyCommentActivity_ViewBinding binding,
                                     ReplyCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped here, and the debounce in the base class has already
        // filtered repeat taps.
        activity.onClick();
    }
}
