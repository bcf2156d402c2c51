// Stand-in for XPush's receiver (see com.xuexiang.xpush.XPush): takes the hub's broadcasts and
// hands a command result to onCommandResult, a message to onMessageReceived.
package com.xuexiang.xpush.core.receiver.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

public class XPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Notification, click and connect-status broadcasts reach no handler here, unlike XPush's
        // receiver.
        if (XPush.ACTION_COMMAND_RESULT.equals(intent.getAction())) {
            onCommandResult(context, (XPushCommand) intent.getSerializableExtra("command"));
        } else if (intent.hasExtra("message")) {
            onMessageReceived(context, (XPushMsg) intent.getSerializableExtra("message"));
        }
    }

    public void onCommandResult(Context context, XPushCommand command) {
    }

    public void onMessageReceived(Context context, XPushMsg message) {
    }
}
