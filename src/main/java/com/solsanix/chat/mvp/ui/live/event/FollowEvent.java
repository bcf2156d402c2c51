/*
 * Value object describing a follow or unfollow of one user: the user number, the new attention
 * state, and an integer source code whose meaning is left to the code that creates or reads the
 * event.
 */
package com.solsanix.chat.mvp.ui.live.event;

public class FollowEvent {
    public int mFrom;
    public String mUserNo;
    /**
     * 0：取消关注
     * 1：关注
     */
    public int mIsAttention;


    public FollowEvent(int from, String userNo, int isAttention) {
        mFrom = from;
        mUserNo = userNo;
        mIsAttention = isAttention;
    }

    public int getFrom() {
        return mFrom;
    }

    public int getIsAttention() {
        return mIsAttention;
    }

    public String getUserNo() {
        return mUserNo;
    }

    public void setFrom(int from) {
        mFrom = from;
    }

    public void setIsAttention(int isAttention) {
        mIsAttention = isAttention;
    }

    public void setUserNo(String userNo) {
        mUserNo = userNo;
    }
}
