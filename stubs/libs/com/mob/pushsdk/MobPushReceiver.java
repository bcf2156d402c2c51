// Stand-in for MobPush's MobPushReceiver (see MobPush): what MobPush tells the app: alias and tags results, custom
// messages, notifications shown and clicked.
package com.mob.pushsdk;

import android.content.Context;

public interface MobPushReceiver {
    void onAliasCallback(Context context, String alias, int operation, int errorCode);

    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);

    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);
}
