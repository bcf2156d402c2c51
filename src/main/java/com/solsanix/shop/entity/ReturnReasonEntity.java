/*
 * Id and display name of a reason, read through getters from public fields that are set directly.
 */
package com.solsanix.shop.entity;

/**
 * A reason a buyer can give for a refund or a return.
 */
public class ReturnReasonEntity {

    public int entryId;
    public String entryName;

    public int getEntryId() {
        return entryId;
    }

    public String getEntryName() {
        return entryName;
    }
}
