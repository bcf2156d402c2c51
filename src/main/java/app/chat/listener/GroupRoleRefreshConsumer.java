/*
 * Final step of ChatDetailsLoadedHandler: when the session update emits, it redraws the details
 * view of that handler's activity and ignores the emitted Boolean.
 */
package app.chat.listener;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import io.reactivex.functions.Consumer;

public class GroupRoleRefreshConsumer implements Consumer<Boolean> {
    public final ChatDetailsLoadedHandler handler;

    public GroupRoleRefreshConsumer(ChatDetailsLoadedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        ChatDetailsActivity.refreshDetailsView(handler.chatActivity);
    }
}
