/*
 * Stores each incoming action message for the current user in the local database and broadcasts it
 * on the EventBus, dropping any message whose seq is already stored for that user.
 */
package app.im.handler;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.ConditionActionTable;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ConditionActionHandler extends MessageHandler {
    @Override
    public void handle(AppMessage message) {
        // The duplicate check uses the logged-in user's id together with the message seq, so the
        // same seq under another user is still accepted.
        ConditionActionTable existsMessage = UserDatabase.getInstance().getTestDao()
                .findBySeq(CommonEntity.getInstance().getUser().getId(), message.getSeq());
        if (existsMessage != null) {
            Timber.w("收到重复动态消息 %s", message);
        } else {
            ConditionActionTable actionTable = new Gson().fromJson(message.getContent(), ConditionActionTable.class);
            actionTable.setSeq(message.getSeq());
            actionTable.setMsgId(message.getMsgId());
            actionTable.setUid(CommonEntity.getInstance().getUser().getId());
            actionTable.setCmd(message.getCmd());
            // For action type 4 only, the read flag is copied from the parsed del flag.
            if (actionTable.getActionType() == 4) {
                actionTable.setRead(actionTable.isDel());
            }
            UserDatabase.getInstance().getTestDao().insert(actionTable);
            EventBus.getDefault().post(actionTable);
        }
    }
}
