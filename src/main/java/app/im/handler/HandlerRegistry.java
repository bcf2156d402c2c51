/*
 * Static table from command int to a handler instance, filled once when the class is loaded;
 * getHandler looks handlers up by cmd. Each put builds its own instance, so command types that
 * share a class, such as 101 and 401 with SingleChatHandler, get separate objects. SparseArray.put
 * replaces an existing key, so registering the same type twice keeps only the later handler.
 */
package app.im.handler;

import android.util.SparseArray;

import com.solsanix.th_im_lib.bean.MessageType;

/**
 * 消息处理注册器
 * 注册所有的消息处理器hanlder
 */
public class HandlerRegistry {

    /**
     * Keys are MessageType.getType() values, the same ints that AppMessage.getCmd() returns and
     * that getHandler receives.
     */
    public static final SparseArray<MessageCallback> handlers = new SparseArray<>();

    static {
        handlers.put(MessageType.CMD_SINGLE_CHAT_101.getType(), new SingleChatHandler());
        handlers.put(MessageType.CMD_STRANGER_CHAT_401.getType(), new SingleChatHandler());
        // RelayHandler serves both relay types and rewrites the cmd it posts: 109 becomes 101 and
        // 405 becomes 401.
        handlers.put(MessageType.CMD_SINGLE_RVC_CANCEL_109.getType(), new RelayHandler());
        handlers.put(MessageType.CMD_STRANGER_RELAY_MESSAGE_ME_405.getType(), new RelayHandler());
        handlers.put(MessageType.CMD_GROUP_CHAT_201.getType(), new GroupMessageHandler());
        handlers.put(MessageType.GROUP_RELAY_MESSAGE_ME_210.getType(), new GroupForwardHandler());
        handlers.put(MessageType.CMD_GROUP_AT_208.getType(), new GroupMessageHandler());
        handlers.put(MessageType.CMD_SINGLE_no_friend_105.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_SINGLE_SYSTEM_102.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_CHAT_SYSTEM_202.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_INVITE_NEED_CONFIRM_204.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_MEMBER_KICK_OUT_205.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_TOP_ALLOW_212.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_TOP_NO_ALLOW_213.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_GROUP_REFRESH_GROUP_214.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_STRANGER_CHAT_SYSTEM_402.getType(), new SystemMessageHandler());
        // Multi-device sync messages go to SyncMessageHandler, which posts the message with its
        // original cmd instead of 112.
        handlers.put(MessageType.CMD_MORE_SYNCHRONIZED_112.getType(), new SyncMessageHandler());
        handlers.put(MessageType.CMD_FRIEND_AGREE_111.getType(), new SystemMessageHandler());
        handlers.put(MessageType.CMD_SERVER_MSG_SENT_STATUS_REPORT.getType(), new StatusReportHandler());
        // The offline list handler looks up each contained message with ungrouped key "1" here
        // again through getHandler.
        handlers.put(MessageType.CMD_MESSAGE_LIST.getType(), new OfflineMessageHandler());
        handlers.put(MessageType.CMD_SESSION_DETAILS.getType(), new SessionProfileHandler());
        handlers.put(MessageType.CMD_HANDSHAKE.getType(), new HandshakeHandler());
        handlers.put(MessageType.CMD_LOGIN_OUT.getType(), new OtherDeviceLoginHandler());
        handlers.put(MessageType.CMD_FRIEND_APPLY_21.getType(), new FriendRequestHandler());
        handlers.put(MessageType.CMD_SINGLE_RVC_CANCEL_108.getType(), new VideoCallHandler());
        handlers.put(MessageType.CMD_SINGLE_RVC_MESSAGE_107.getType(), new VideoCallHandler());
        handlers.put(MessageType.CMD_SINGLE_CANCEL_MSG_103.getType(), new RevokeHandler());
        handlers.put(MessageType.CMD_STRANGER_CHAT_CANCEL_MSG_403.getType(), new RevokeHandler());
        handlers.put(MessageType.CMD_GROUP_CANCEL_MSG_203.getType(), new RevokeHandler());
        handlers.put(MessageType.CMD_SYSTEM_INFORM_11.getType(), new SystemInformHandler());
        handlers.put(MessageType.CMD_APNS_CONFIG_7.getType(), new PushChannelSettingHandler());
        handlers.put(MessageType.CMD_MES_LIKE_301.getType(), new ConditionActionHandler());
        handlers.put(MessageType.CMD_MES_COMMENT_302.getType(), new ConditionActionHandler());
        handlers.put(MessageType.CMD_MES_AIT_303.getType(), new ConditionActionHandler());
        handlers.put(MessageType.CMD_MES_NEW_FANS_304.getType(), new ConditionActionHandler());

    }

    /**
     * Returns null for a cmd with no registration, so callers must check the result, as
     * OfflineMessageHandler.dispatch does.
     */
    public static MessageCallback getHandler(int cmd) {
        return handlers.get(cmd);
    }
}
