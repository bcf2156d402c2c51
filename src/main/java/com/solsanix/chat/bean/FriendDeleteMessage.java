/*
 * Carries one user number, set by the constructor into a public, non-final field that receivers
 * read directly or through getUserNo.
 */
package com.solsanix.chat.bean;

/**
 * EventBus message posted after a friend was deleted; carries the deleted user's number.
 */
public class FriendDeleteMessage {

    public String userNo;

    public FriendDeleteMessage(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNo() {
        return userNo;
    }
}
