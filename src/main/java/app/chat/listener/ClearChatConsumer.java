/*
 * Clears a chat for the logged-in user. It calls clearChat on the group-user DAO with the emitted
 * chat number and the user's id, then posts a ClearMessage with that number on the default
 * EventBus.
 */
package app.chat.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.ClearMessage;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ClearChatConsumer implements Consumer<String> {
    public final ClearChatAction clearAction;

    public ClearChatConsumer(ClearChatAction action) {
        this.clearAction = action;
    }

    @Override
    public void accept(String chatNo) throws Exception {
        UserDatabase.getInstance().getGroupUserDao()
                .clearChat(chatNo, CommonEntity.getInstance().getUser().getId());
        // The event is posted only after clearChat returns; if the DAO call throws, no
        // ClearMessage is sent.
        EventBus.getDefault()
                .post(new ClearMessage(chatNo));
    }
}
