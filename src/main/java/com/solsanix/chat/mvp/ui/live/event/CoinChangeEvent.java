/*
 * Carries the new coin balance as a string, plus whether a recharge caused it; both fields are
 * final.
 */
package com.solsanix.chat.mvp.ui.live.event;

/** The user's coin balance changed (after a recharge when charged is true). */
public class CoinChangeEvent {
    public final String coin;
    public final boolean charged;

    public CoinChangeEvent(String coin, boolean charged) {
        this.coin = coin;
        this.charged = charged;
    }
}
