/*
 * Item types are ordinals, so the order of the constants is part of the list's contract.
 */
package com.nordelor.common.enums;

/** Row kinds of the search result list; an item's type is the constant's ordinal. */
public enum SearchTypeEnum {
    single_content,
    double_content,
    title,
    more,
    space,
    detail_title;

    /** The constant whose ordinal is itemType, or null if there is none. */
    public static SearchTypeEnum getSearchTypeEnum(int itemType) {
        // The bounds are checked first: 5 gives detail_title, while 6 or -1 gives null.
        return itemType >= 0 && itemType < values().length ? values()[itemType] : null;
    }
}
