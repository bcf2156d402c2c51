// Stand-in for Huawei HMS messaging (see com.huawei.hms.aaid.HmsInstanceId): keeps the auto-init switch.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    public boolean autoInitEnabled;

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        // Only stored; nothing else reads it, whereas real HMS then fetches a push token on its
        // own.
        autoInitEnabled = enabled;
    }
}
