/*
 * Forwards clicks on a chat-details view bound through ChatDetailsActivity_ViewBinding to the
 * activity's onViewClicked, passing the clicked view unchanged.
 */
package app.chat.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity_ViewBinding;

public class ChatViewClickListener6 extends DebouncingOnClickListener {
    public final ChatDetailsActivity_ViewBinding binding;
    public final ChatDetailsActivity chatActivity;

    public ChatViewClickListener6(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity activity) {
        this.binding = binding;
        this.chatActivity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not debounce, so rapid
     * repeat taps reach the activity once.
     */
    @Override
    public void doClick(View view) {
        chatActivity.onViewClicked(view);
    }
}
