/*
 * The values sent are fixed strings 0 to 4, set per constant, so reordering the constants does not
 * change requests.
 */
package com.nordelor.common.enums;

/**
 * How a commodity list is ordered: the value is sent as the list request's "sort".
 */
public enum CommoditySortEnum {
    MULTIPLE("0"),//综合
    HEAT("1"),//热度
    NEW("2"),//新品
    PRICE_ASC("3"),
    PRICE_DESC("4");

    public final String value;

    CommoditySortEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
