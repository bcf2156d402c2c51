/*
 * Holds one gift's id, name and coin price as public fields with getters.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** A gift that can be sent to an anchor, and its price in coins. */
public class LiveGiftBean {
    public int id;
    public String giftname;
    public int needcoin;

    public int getId() {
        return id;
    }

    public String getGiftname() {
        return giftname;
    }

    public int getNeedcoin() {
        return needcoin;
    }
}
