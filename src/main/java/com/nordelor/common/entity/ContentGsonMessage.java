/*
 * Plain holder for one message record: a relation number, button text, a failed message id,
 * message text and a styled span. Every field is public and has a matching getter and setter, and
 * there is no other logic.
 */
package com.nordelor.common.entity;

import android.text.SpannableStringBuilder;

public class ContentGsonMessage {


    public String relationNo;
    public String btnText;

    public SpannableStringBuilder getNoFriendCommontSpan() {
        return noFriendCommontSpan;
    }

    public void setNoFriendCommontSpan(SpannableStringBuilder noFriendCommontSpan) {
        this.noFriendCommontSpan = noFriendCommontSpan;
    }

    /**
     * Stored as a ready-made SpannableStringBuilder, so it keeps its styling spans. The getter
     * returns this same instance, so any edit made through it changes the stored value.
     */
    public SpannableStringBuilder noFriendCommontSpan;
    public String failMsgId;
    public String msg;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getFailMsgId() {
        return failMsgId;
    }

    public void setFailMsgId(String failMsgId) {
        this.failMsgId = failMsgId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }
}
