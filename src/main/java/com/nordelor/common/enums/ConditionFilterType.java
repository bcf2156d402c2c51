/*
 * Pairs each value sent to the server with a string resource for the label shown to the user.
 */
package com.nordelor.common.enums;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

/**
 * Who may see a moment, sent as "filterType" when it is posted. WHITE_LIST and BLACK_LIST also
 * send the chosen users as "filterUserNo".
 */
public enum ConditionFilterType {
    OPEN("1", R.string.condition_filter_open),
    FRIEND("2", R.string.condition_filter_friend),
    NEARBY("3", R.string.condition_filter_nearby),
    WHITE_LIST("4", R.string.condition_filter_white_list),
    BLACK_LIST("5", R.string.condition_filter_black_list),
    PRIVATE("6", R.string.condition_filter_private);

    public final String value;
    public final int nameRes;

    ConditionFilterType(String value, int nameRes) {
        this.value = value;
        this.nameRes = nameRes;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        // Looked up on each call through the application instance, so it needs
        // MyApplication.onCreate to have run, and it follows the current locale.
        return MyApplication.getInstance().getString(nameRes);
    }

    /** An unknown or missing value falls back to OPEN. */
    public static ConditionFilterType getConditionFilterType(String value) {
        for (ConditionFilterType type : values()) {
            // The comparison starts from the constant's side, so a null argument just matches
            // nothing: 4 gives WHITE_LIST, while 7 or null gives OPEN.
            if (type.value.equals(value)) {
                return type;
            }
        }
        return OPEN;
    }
}
