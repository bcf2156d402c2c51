/*
 * Lookup table from a VideoActionEnum constant's ordinal to a switch case number: add is 1, live
 * 2, comment 3, unLive 4 and delete 5.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.VideoActionMessage;

// Maps VideoActionEnum constants to switch case indices.
public class VideoActionEnumMapping {
    /**
     * Sized from values() so every ordinal has a slot; any constant not listed keeps 0.
     */
    public static final int[] $SwitchMap$com$solsanix$chat$bean$VideoActionMessage$VideoActionEnum = new int[VideoActionMessage.VideoActionEnum.values().length];

    static {
        // Each assignment sits in its own try, so a constant absent from the loaded enum throws
        // NoSuchFieldError for its line alone and leaves that slot at 0 while the others still
        // fill.
        try {
            $SwitchMap$com$solsanix$chat$bean$VideoActionMessage$VideoActionEnum[VideoActionMessage.VideoActionEnum.add.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$VideoActionMessage$VideoActionEnum[VideoActionMessage.VideoActionEnum.live.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$VideoActionMessage$VideoActionEnum[VideoActionMessage.VideoActionEnum.comment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$VideoActionMessage$VideoActionEnum[VideoActionMessage.VideoActionEnum.unLive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$VideoActionMessage$VideoActionEnum[VideoActionMessage.VideoActionEnum.delete.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
