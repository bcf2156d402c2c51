/*
 * Runs when the confirm dialog is accepted, passing the presenter's context and the relation
 * number from the held message to the session lifecycle's handleRelation.
 */
package app.chat.session;

import com.nordelor.common.entity.ContentGsonMessage;

import app.dialog.SmsCodeDialog;

public class RelationCallback implements SmsCodeDialog.ConfirmCallback {

    public final ChatSessionPresenter panel;
    public final ContentGsonMessage gsonMessage;

    public RelationCallback (ChatSessionPresenter panel, ContentGsonMessage gsonMessage) {
        this.panel = panel;
        this.gsonMessage = gsonMessage;
    }

    @Override
    public void onConfirm () {
        ChatSessionPresenter.getSessionLifecycle(panel).handleRelation( ChatSessionPresenter.getContext(panel),
                gsonMessage.getRelationNo());
    }
}
