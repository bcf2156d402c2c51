/*
 * Maps each ConditionActionEnum constant's ordinal to a fixed case number from 1 to 5, so a switch
 * over the enum keeps working even if the constants are reordered. The table is filled once when
 * the class loads.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.ConditionActionMessage;

public class ConditionActionSwitchMap {
    /**
     * Sized to the enum's constant count so any ordinal indexes it; a constant not assigned below
     * keeps 0, which matches no case. Example: live maps to 2 wherever its ordinal falls.
     */
    public static final int[] $SwitchMap$com$solsanix$chat$bean$ConditionActionMessage$ConditionActionEnum = new int[ConditionActionMessage.ConditionActionEnum.values().length];

    // 每个动作对应的 case 序号，运行时不存在的枚举值跳过
    static {
        try {
            $SwitchMap$com$solsanix$chat$bean$ConditionActionMessage$ConditionActionEnum[ConditionActionMessage.ConditionActionEnum.add.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$ConditionActionMessage$ConditionActionEnum[ConditionActionMessage.ConditionActionEnum.live.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$ConditionActionMessage$ConditionActionEnum[ConditionActionMessage.ConditionActionEnum.delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$ConditionActionMessage$ConditionActionEnum[ConditionActionMessage.ConditionActionEnum.unLive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solsanix$chat$bean$ConditionActionMessage$ConditionActionEnum[ConditionActionMessage.ConditionActionEnum.comment.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
