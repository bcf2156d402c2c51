package app.chat.session;

import com.nordelor.common.enums.FriendStatusEnum;
import com.nordelor.common.enums.MessageContentType;

// 枚举序号到 switch 分支序号的映射
public class ChatSwitchMaps {
    /**
     * Each array is indexed by an enum constant's ordinal and holds a 1-based case number, where 0
     * means no case. Sizing by values().length lets every ordinal fit.
     */
    public static final int[] $SwitchMap$com$cool$common$enums$FriendStatusEnum = new int[FriendStatusEnum.values().length];
    public static final int[] $SwitchMap$com$cool$common$enums$MessageContentType;

    static {
        try {
            // Each entry has its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only its slot at 0 and the other slots still fill.
            $SwitchMap$com$cool$common$enums$FriendStatusEnum[FriendStatusEnum.friend.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cool$common$enums$FriendStatusEnum[FriendStatusEnum.single_friend.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cool$common$enums$FriendStatusEnum[FriendStatusEnum.no_friend.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // For example, if VIDEO had ordinal 5, index 5 would hold 2.
        $SwitchMap$com$cool$common$enums$MessageContentType = new int[MessageContentType.values().length];
        try {
            $SwitchMap$com$cool$common$enums$MessageContentType[MessageContentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cool$common$enums$MessageContentType[MessageContentType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cool$common$enums$MessageContentType[MessageContentType.VOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cool$common$enums$MessageContentType[MessageContentType.FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
