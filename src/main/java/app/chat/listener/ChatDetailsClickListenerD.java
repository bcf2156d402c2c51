/*
 * Routes debounced clicks from a bound chat-details view to the activity's shared click handler,
 * holding the binding and activity in final fields.
 */
package app.chat.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity_ViewBinding;

public class ChatDetailsClickListenerD extends DebouncingOnClickListener {
    public final ChatDetailsActivity_ViewBinding viewBinding;
    public final ChatDetailsActivity activity;
    public ChatDetailsClickListenerD(ChatDetailsActivity_ViewBinding viewBinding,ChatDetailsActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so onViewClicked can tell which control was tapped.
        this.activity.onViewClicked(view);
    }
}
