// Stand-in for Mob PaySDK's OnPayListener (see PaySDK), under the shrunk names the app implements:
// a(platform, order, api) may stop a payment before it starts (true), a(result, order, api) ends it.
package com.mob.paysdk;

public interface OnPayListener {
    boolean a(String platform, Object order, MobPayAPI api);

    void a(PayResult result, Object order, MobPayAPI api);
}
