// Stand-in for Mob PaySDK's Alipay channel (see PaySDK).
package com.mob.paysdk;

public class AliPayAPI extends MobPayAPI {
    @Override
    public String platform() {
        return "Alipay";
    }
}
