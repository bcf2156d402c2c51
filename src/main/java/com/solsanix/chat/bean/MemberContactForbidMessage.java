/*
 * Wraps a single boolean flag that the only constructor requires. Every instance therefore starts
 * with an explicit value, which the setter can change later.
 */
package com.solsanix.chat.bean;

public class MemberContactForbidMessage {
    public MemberContactForbidMessage(boolean memberContactForbid) {
        this.memberContactForbid = memberContactForbid;
    }

    public boolean memberContactForbid;

    public boolean isMemberContactForbid(){
        return memberContactForbid;
    }

    public void setMemberContactForbid(boolean memberContactForbid) {
        this.memberContactForbid = memberContactForbid;
    }
}
