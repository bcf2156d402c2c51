// Stand-in for Mob PaySDK's OnPayListener (see PaySDK), onWillPay may stop a payment before
// it starts (true), onPayEnd ends it.
package com.mob.paysdk;

public interface OnPayListener {
    boolean onWillPay(String platform, Object order, MobPayAPI api);

    void onPayEnd(PayResult result, Object order, MobPayAPI api);
}
