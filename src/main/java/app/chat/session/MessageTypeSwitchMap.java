/*
 * Maps MessageType constants to small branch numbers 1 to 9 so that code can switch on a message
 * type through its ordinal.
 */
package app.chat.session;

import com.solsanix.th_im_lib.bean.MessageType;

/**
 * 消息类型到 switch 分支序号的映射，缺失的枚举值被跳过
 */
public class MessageTypeSwitchMap {
    /**
     * The array has one slot per MessageType constant, indexed by ordinal, and every slot not set
     * below stays 0.
     */
    public static final int[] $SwitchMap$com$solsanix$th_im_lib$bean$MessageType = new int[MessageType.values().length];

    static {
        // Each assignment is wrapped separately, so a constant that is absent at runtime raises
        // NoSuchFieldError, leaves only its own slot at 0, and the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_MEMBER_KICK_OUT_205.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_GROUP_AT_208.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_GROUP_TOP_ALLOW_212.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_GROUP_TOP_NO_ALLOW_213.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_SYSTEM_INFORM_11.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_SINGLE_SYSTEM_102.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_GROUP_CHAT_SYSTEM_202.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_STRANGER_CHAT_SYSTEM_402.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$th_im_lib$bean$MessageType[MessageType.CMD_SINGLE_CHAT_101.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
