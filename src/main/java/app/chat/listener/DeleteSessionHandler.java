/*
 * Runs after the server confirms a session delete. It posts a DeleteSessionMessage with the
 * activity's chat number on the default EventBus, then asks ActivityStack to finish the activities
 * above MessageActivity.
 */
package app.chat.listener;

import com.solsanix.chat.bean.DeleteSessionMessage;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.util2.ActivityStack;
import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class DeleteSessionHandler extends ResponseObserver {
    public final ChatDetailsActivity chatActivity;

    public DeleteSessionHandler(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // The event goes out before the stack is unwound.
        EventBus.getDefault()
                .post(new DeleteSessionMessage(ChatDetailsActivity.getChatNo(chatActivity)));
        ActivityStack.getInstance().finishAboveClass(MessageActivity.class, true);
    }
}
