/*
 * Holds a tab position and a badge count as plain ints.
 */
package com.solsanix.chat.bean;

public class LanuchBadgeMessage {
    /**
     * The no-argument form leaves both values at 0, the same as position 0 with badge count 0.
     */
    public LanuchBadgeMessage() {
    }

    public int position;//第几个tab
    public int badge;//角标数量


    /**
     * Arguments come position first, badge second; nothing is range-checked, so negative values
     * are accepted.
     */
    public LanuchBadgeMessage(int position, int badge) {
        this.badge = badge;
        this.position = position;
    }

    public int getBadge() {
        return badge;
    }

    public int getPosition() {
        return position;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "LanuchBadgeMessage{" +
                "position=" + position +
                ", badge=" + badge +
                '}';
    }
}
