/*
 * Holds one rank row as public fields with getters; LiveRankAdapter shows the name, the avatar
 * thumbnail and totalcoin.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** One row of a rank list: a user, the coins counted for them and their chat number. */
public class ListBean {
    public String uid;
    public String userNiceName;
    public String avatarThumb;
    /**
     * A long value, printed by LiveRankAdapter followed by the coin name.
     */
    public long totalcoin;
    public String imUserNo;

    public String getUid() {
        return uid;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public long getTotalcoin() {
        return totalcoin;
    }

    public String getImUserNo() {
        return imUserNo;
    }
}
