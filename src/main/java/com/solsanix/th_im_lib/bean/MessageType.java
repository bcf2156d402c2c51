/*
 * Maps the numeric cmd codes carried in AppMessage.cmd to named message kinds, each paired with an
 * object type code. getMessageType and getObjectTypeForCmd look a code up by scanning values() in
 * declaration order. getCmdForObjectType goes the other way, from an object type to one base chat
 * command. Chained, they turn any cmd into the chat command of its group: 203 gives 2, and 2 gives
 * CMD_GROUP_CHAT_201.
 */
package com.solsanix.th_im_lib.bean;

public enum MessageType {

    //连接客户端和服务端
    CMD_HANDSHAKE(1, 0),
    //检测客户端与服务端的连接是否正常
    CMD_HEARTBEAT(2, 0),
    //当客户端收到消息之后向消息的发送方发送发送回执
    CMD_CLIENT_MSG_RECEIVED_STATUS_REPORT(4, 0),
    //当服务端接收到消息之后向消息的 发送方发送发送回执
    CMD_SERVER_MSG_SENT_STATUS_REPORT(3, 0),
    //离线推送
    CMD_APNS_CONFIG_7(7, 0),
    //新的会话
    CMD_SESSION_DETAILS(14, 0),
    //被踢下线
    CMD_LOGIN_OUT(12, 0),
    //系统消息
    CMD_SYSTEM_INFORM_11(11, 3),
    //消息列表
    CMD_MESSAGE_LIST( 13, 0),
    //群成员变更
    CMD_GROUP_USER(16, 0),

    //好友申请
    CMD_FRIEND_APPLY_21(21, 0),
    //消息中心变更（点赞、评论、提醒、新粉）
    CMD_MOMENT_NOTIFY_31(31, 0),
    ////单聊
    CMD_SINGLE_CHAT_101(101, 1),
    //单聊系统消息
    CMD_SINGLE_SYSTEM_102(102, 1),
    //单聊撤回消息
    CMD_SINGLE_CANCEL_MSG_103(103, 1),
    //单聊删除好友
    CMD_SINGLE_remove_Friend_104( 104, 1),
    //单聊非好友
    CMD_SINGLE_no_friend_105(105, 1),
    //转发消息
    CMD_SINGLE_RELAY_MESSAGE_106(106, 1),
    //资产通知消息
    CMD_SINGLE_RVC_MESSAGE_107(107, 1),
    //资产撤销成功 对方
    CMD_SINGLE_RVC_CANCEL_108(108, 1),
    //资产撤销成功 自己
    CMD_SINGLE_RVC_CANCEL_109( 109, 1),
    //单聊分享名片消息
    CMD_SINGLE_SEND_CARD_110(110, 1),
    //单聊 好友请求被同意
    CMD_FRIEND_AGREE_111(111, 1),
    //单聊 已在其他设备操作
    CMD_MORE_SYNCHRONIZED_112(112, 1),
    // rvc 接收操作
    CMD_SINGLE_RVC_RECEIVE(113, 1),
    ////群聊
    CMD_GROUP_CHAT_201(201,2),
    //群聊系统消息
    CMD_GROUP_CHAT_SYSTEM_202(202,2),
    //群聊撤回消息
    CMD_GROUP_CANCEL_MSG_203(203, 2),
    //群聊邀请消息需要确认
    CMD_GROUP_INVITE_NEED_CONFIRM_204( 204, 2),
    //群聊成员踢出
    CMD_MEMBER_KICK_OUT_205(205, 2),
    //群聊所有成员静音
    CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206(206, 2),
    //群聊所有成员取消静音
    CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207( 207, 2),
    //群聊@用户
    CMD_GROUP_AT_208( 208, 2),
    //群聊中转发消息
    GROUP_RELAY_MESSAGE_209( 209, 2),
    //群聊中转发消息给我
    GROUP_RELAY_MESSAGE_ME_210( 210, 2),
    //群聊分享名片消息
    CMD_GROUP_SEND_CARD_211(211, 2),
    //群聊 置顶允许
    CMD_GROUP_TOP_ALLOW_212(212, 2),
    //群聊 置顶不允许
    CMD_GROUP_TOP_NO_ALLOW_213(213, 2),
    //群聊 需要刷新群聊
    CMD_GROUP_REFRESH_GROUP_214(214, 2),
    ////消息中心消息
    //点赞
    CMD_MES_LIKE_301(301,0),
    //评论
    CMD_MES_COMMENT_302(302,0),
    //@我
    CMD_MES_AIT_303(303,0),
    //新粉
    CMD_MES_NEW_FANS_304(304,0),
    ////陌生人聊天
    CMD_STRANGER_CHAT_401(401,4),
    //陌生人聊天系统消息
    CMD_STRANGER_CHAT_SYSTEM_402(402,4),
    //陌生人聊天撤回消息
    CMD_STRANGER_CHAT_CANCEL_MSG_403(403, 4),
    //消息发送失败原因
    CMD_STRANGER_ASYNC_ERROR_404(404, 4),
    //转发消息给我
    CMD_STRANGER_RELAY_MESSAGE_ME_405( 405, 4),

    //发送时间
    CMD_TIME(20000,0),

    /**
     * This is the fallback that getMessageType returns for codes no other constant has. Its own
     * code 100000 also matches it directly.
     */
    temp(100000,0);

    public int type;
    public int objectType;

    private MessageType(int type,int objectType) {
        this.type = type;
        this.objectType = objectType;
    }

    /**
     * Returns the first constant whose type equals the argument. The codes differ across
     * constants, so declaration order does not change the result. An unknown code such as 999
     * yields temp rather than null, so the result is always a constant.
     */
    public static MessageType getMessageType(int type) {
        for (MessageType typeCode : MessageType.values()) {
            if (typeCode.getType() == type) {
                return typeCode;
            }
        }
        return temp;
    }

    public int getType() {
        return type;
    }

    public int getObjectType() {
        return objectType;
    }

    /**
     * Runs the same scan but returns the matched constant's objectType; 203 gives 2, and 1 gives
     * 0. An unknown code gives 1 here, whereas getMessageType(999).getObjectType() gives temp's 0.
     */
    public static int getObjectTypeForCmd(int cmd) {
            for (MessageType typeCode : MessageType.values()) {
                if (typeCode.getType() == cmd) {
                    return typeCode.getObjectType();
                }
            }
        return 1;
    }

    /**
     * Value 3 maps to the system inform command and 4 to stranger chat. Any value outside 1 to 4,
     * including the 0 that handshake and heartbeat carry, falls to CMD_SINGLE_CHAT_101.
     */
    public static MessageType getCmdForObjectType(int objectType) {
        switch(objectType)
        {
            case 1:
                return CMD_SINGLE_CHAT_101;
            case 2:
                return CMD_GROUP_CHAT_201;
            case 3:
                //系统消息暂时没有發送
                return CMD_SYSTEM_INFORM_11;
            case 4:
                return CMD_STRANGER_CHAT_401;
            default:
                return CMD_SINGLE_CHAT_101;
        }
    }


}
