/*
 * When the emitted flag is true, fills in sender details on every loaded message and redraws only
 * the rows whose sender changed, then refreshes the session. A false flag does nothing.
 */
package app.chat.session;

import com.nordelor.common.entity.ContentMessage;

import io.reactivex.functions.Consumer;

public class RefreshConsumer implements Consumer<Boolean> {

    public final ChatSessionPresenter panel;

    public RefreshConsumer (ChatSessionPresenter panel) {
        this.panel = panel;
    }

    @Override
    public void accept (Boolean refreshMessage) throws Exception {
        if (refreshMessage) {
            for (int i = 0; i < panel.messages.size(); i++) {
                ContentMessage messageItem = panel.messages.get(i);
                if (ChatSessionPresenter.fillMessageSender(panel, messageItem)) {
                    ChatSessionPresenter. getChatView(panel).onRefreshNotifyItemChanged(i);
                }
            }

            ChatSessionPresenter.refreshSession(panel);
        }
    }
}
