// Stand-in for MobPush's MobPushReceiver (see MobPush): what MobPush tells the app, under the shrunk
// names the app implements: alias and tags results, custom messages, notifications shown (a) and
// clicked (b).
package com.mob.pushsdk;

import android.content.Context;

public interface MobPushReceiver {
    void a(Context context, String alias, int operation, int errorCode);

    void a(Context context, String[] tags, int operation, int errorCode);

    void a(Context context, MobPushCustomMessage message);

    void a(Context context, MobPushNotifyMessage message);

    void b(Context context, MobPushNotifyMessage message);
}
