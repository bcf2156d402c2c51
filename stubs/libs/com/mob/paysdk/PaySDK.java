// Stand-in for Mob's PaySDK (payment service; not rebuilt): every payment answers UNPAID unless a
// test's own call sets answer.
package com.mob.paysdk;

public class PaySDK {
    /** What a payment answers; only a test may change it. */
    public static PayResult answer = PayResult.UNPAID;

    public static <T extends MobPayAPI> T createMobPayAPI(Class<T> channel) {
        try {
            return channel.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no pay channel " + channel, e);
        }
    }
}
