package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.bean.DeleteMessage;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class MessageDeleteTask implements Callable<Integer> {

    public final ChatPresenter presenter;
    public final int position;
    public final ContentMessage message;
    public final List messages;

    public MessageDeleteTask(ChatPresenter presenter, int position, ContentMessage message, List messages) {
        this.presenter = presenter;
        this.position = position;
        this.message = message;
        this.messages = messages;
    }

    @Override
    public Integer call() throws Exception {
        int tmpPosition = position;
        // The database row is removed before the list changes, so messages.get(position) below
        // still reads the deleted item.
        UserDatabase.getInstance().getGroupUserDao().deleteMessages(message);
        // A DeleteMessage is posted only when the deleted item is the last in the list. It carries
        // that item's seq and the message before it.
        if (tmpPosition + 1 >= messages.size()) {
            ContentMessage deletedMessage = (ContentMessage) messages.get(tmpPosition);
            DeleteMessage d = new DeleteMessage();
            d.setSeq(deletedMessage.getSeq());
            d.setSessionNO(ChatPresenter.getSession(presenter).getSessionNo());
            // A single-message list has no predecessor, so beforeContentMessage stays unset.
            if (messages.size() > 1) {
                d.setBeforeContentMessage((ContentMessage) messages.get(tmpPosition - 1));
            }
            EventBus.getDefault().post(d);
        }
        ChatPresenter.removeMessageAt(presenter, tmpPosition, messages);
        // Always returns 0.
        return 0;
    }
}
