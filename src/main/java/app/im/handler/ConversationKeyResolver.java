/*
 * Picks the key that the offline list is grouped by. For the six chat and system command types,
 * the key is the group number, else objectNo, else the sender number. For example, a 101 message
 * with no group or object number from A groups under A. Every other command type gets the shared
 * key "1".
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.ListGrouping;

/**
 * 通过消息确定key
 */

public class ConversationKeyResolver implements ListGrouping.KeyExtractor<String, AppMessage> {
    public final OfflineMessageHandler offlineHandler;

    public ConversationKeyResolver(OfflineMessageHandler offlineHandler) {
        this.offlineHandler = offlineHandler;
    }

    @Override
    public String resolveKey(AppMessage value) {
        // Every listed case falls through to the same key expression. Any command type not listed
        // skips the switch and returns "1".
        switch (MessageType.getMessageType(value.getCmd())) {
            case CMD_SINGLE_CHAT_101:
            case CMD_GROUP_CHAT_201:
            case CMD_SINGLE_SYSTEM_102:
            case CMD_GROUP_CHAT_SYSTEM_202:
            case CMD_SYSTEM_INFORM_11:
            case CMD_STRANGER_CHAT_401:
                return value.getGroupNo() != null ? value.getGroupNo() : (value.getObjectNo() != null ? value.getObjectNo() : value.getFromNo());
        }
        // 其余消息统一归为"1"，交给各自的handler单独处理
        return "1";
    }
}
