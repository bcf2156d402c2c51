// Stand-in for Mob PaySDK's MobPayAPI (see PaySDK): one payment channel.
package com.mob.paysdk;

public abstract class MobPayAPI {
    public abstract String platform();

    /** Asks the listener first; a payment it lets through answers PaySDK.answer (UNPAID). */
    public void pay(Order order, OnPayListener listener) {
        if (listener.onWillPay(platform(), order, this)) return;
        listener.onPayEnd(PaySDK.answer, order, this);
    }
}
