/*
 * Wraps one ConditionAndVideoEntity record with an int type code, both public and settable, with
 * no link enforced between them.
 */
package com.solsanix.chat.entity;

public class Live2Entity {
    public ConditionAndVideoEntity record;
    public int type;

    public ConditionAndVideoEntity getRecord() {
        return record;
    }

    public int getType() {
        return type;
    }

    public void setRecord(ConditionAndVideoEntity record) {
        this.record = record;
    }

    public void setType(int type) {
        this.type = type;
    }
}
