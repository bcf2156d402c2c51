/*
 * Receives the server's answer to a file address query for messages of a chat session. A non-empty
 * reply is handed to the session lifecycle's updateFileAddresses, together with the position, last
 * message id and message list given at construction. On onHandlerExcessive, each key is treated as
 * a local file path, matched against panel.messages, and the matching message is marked as failed.
 */
package app.chat.session;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import java.util.List;

import timber.log.Timber;

public class AddressQueryCallback extends ResponseObserver {

    public final int position;
    public final ChatSessionPresenter panel;
    public final Long lastMsgId;
    public final List keys;
    public final List resultMessages;

    public AddressQueryCallback (ChatSessionPresenter panel, int position, Long lastMsgId, List addresses, List keys) {
        this.panel = panel;

        this.position = position;
        this.lastMsgId = lastMsgId;
        resultMessages = addresses;
        this.keys = keys;
    }

    @Override
    public void onHandleSuccess (Object o) {
        BaseEntity baseEntity = (BaseEntity) o;
        // A null or empty list ends here after a log line, and no message is changed.
        if (baseEntity.getData() == null || ((List) baseEntity.getData()).size() == 0) {
            Timber.d("地址没有返回");
            return;
        }

         ChatSessionPresenter.getSessionLifecycle(panel).updateFileAddresses(panel.messages,
                 (List) baseEntity.getData(), position, lastMsgId, resultMessages);
    }

    @Override
    public void onHandlerExcessive (BaseEntity baseEntity) {
        super.onHandlerExcessive(baseEntity);
        for (Object key1 : keys) {
            String key = (String) key1;
            // Scanning from the end finds the newest message with that local path. The break means
            // at most one row per key is marked and redrawn.
            for (int j = panel.messages.size() - 1; j >= 0; j--) {
                ContentMessage messageItem = panel.messages.get(j);
                if (StringUtils.isEqual(messageItem. getFileEntity().getLocalityPath(), key)) {
                    messageItem.setStatusReport(MessageStatusEnum.error.ordinal());
                    ChatSessionPresenter. getChatView(panel).onRefreshNotifyItemChanged(j);
                    break;
                }
            }
        }
    }
}
