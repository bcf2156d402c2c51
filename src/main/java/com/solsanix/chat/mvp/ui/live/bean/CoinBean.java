/*
 * Holds one recharge rule; id, coin amount and price are strings, and CoinAdapter shows them
 * unchanged.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** One recharge rule: coins for a price. */
public class CoinBean {
    public String id;
    public String coin;
    public String money;

    public String getId() {
        return id;
    }

    public String getCoin() {
        return coin;
    }

    public String getMoney() {
        return money;
    }
}
