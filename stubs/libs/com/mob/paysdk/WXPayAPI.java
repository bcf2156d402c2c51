// Stand-in for Mob PaySDK's WeChat Pay channel (see PaySDK).
package com.mob.paysdk;

public class WXPayAPI extends MobPayAPI {
    @Override
    public String platform() {
        return "WechatPay";
    }
}
