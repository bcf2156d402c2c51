/*
 * Receives XPush callbacks for this app: each command result has its content logged as the push
 * token and reported to the chat layer through ChatUtils.reportPushChannel, while received
 * messages get only the default XPush handling.
 */
package com.solsanix.chat.push;

import android.content.Context;

import com.xuexiang.xpush.core.receiver.impl.XPushReceiver;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

import app.chat.sync.ChatUtils;

import timber.log.Timber;

public class CustomPushReceiver extends XPushReceiver {

    @Override
    public void onCommandResult(Context context, XPushCommand xPushCommand) {
        super.onCommandResult(context, xPushCommand);
        Timber.d("token:%s", xPushCommand.getContent());
        ChatUtils.reportPushChannel(context, xPushCommand.getContent());
    }

    @Override
    public void onMessageReceived(Context context, XPushMsg xPushMsg) {
        super.onMessageReceived(context, xPushMsg);
    }
}
