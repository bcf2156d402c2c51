package app.chat.session;

import app.dialog.SmsCodeDialog;

/** Deleting the message the menu was opened on, once confirmed. */
public class ConfirmCallback implements SmsCodeDialog.ConfirmCallback {
    public final ChatSessionPresenter panel;

    public ConfirmCallback(ChatSessionPresenter panel) {
        this.panel = panel;
    }

    @Override
    public void onConfirm() {
        int position = panel.selectedPosition;
        ChatSessionPresenter.getSessionLifecycle(panel).deleteMessage(position, panel.messages.get(position), panel.messages)
                .subscribe(removed -> ChatSessionPresenter.getChatView(panel).onRefreshNotifySeyChanged(), Throwable::printStackTrace);
    }
}
