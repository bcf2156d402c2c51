// Stand-in for XPush (com.github.xuexiangjys:XPush, JitPack only, not served): the push hub the
// channels (FCM, Huawei, ...) hand their results to. A command result is broadcast in the app's
// own package, as the hub does, to the receivers that take ACTION_COMMAND_RESULT (XPushReceiver).
package com.xuexiang.xpush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xpush.entity.XPushCommand;

public final class XPush {
    public static final String ACTION_COMMAND_RESULT = "com.xuexiang.xpush.core.action.RECEIVE_COMMAND_RESULT";
    static Context context;

    private XPush() {
    }

    public static void init(Application application) {
        // Only the application is kept; XPush's init also picks a push channel and starts it.
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    public static void transmitCommandResult(Context context, int type, int resultCode, String content, String extraMsg, String error) {
        Intent intent = new Intent(ACTION_COMMAND_RESULT).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra("command", new XPushCommand(type, resultCode, content, extraMsg, error)));
    }
}
