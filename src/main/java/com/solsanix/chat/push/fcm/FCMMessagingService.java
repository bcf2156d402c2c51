/*
 * Firebase Cloud Messaging entry point for the app. Incoming messages are logged, and any message
 * carrying a data payload queues a one-off MyWorker job through WorkManager. A refreshed token is
 * first saved in XPush's TokenStore and then handed to XPush as a command result. The token is the
 * content of that result, the same content that CustomPushReceiver.onCommandResult reads and
 * reports.
 */
package com.solsanix.chat.push.fcm;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.util.TokenStore;
import app.chat.main.config.keys.PushKeys;

import timber.log.Timber;

public class FCMMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMsgService";


    /* ********** 这个方法在接收远程消息的时被调用 ********** */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        /* ***** 判断remoteMessage中是否包含数据来判断是否需要在任务中处理 ***** */
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // 检查数据符不符合需要在任务中处理的情况
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // 使用WorkManger执行长运行任务请求一个JobScheduler
            enqueueWorker();
        }

        /* ***** 检查消息是否包含通知数据 ***** */
        if (remoteMessage.getNotification() != null) {
            // The notification part is only logged; this method displays nothing itself.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    /* ********** 当新注册令牌生成或更新令牌时,此回调触发 ********** */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // 将令牌发送到您的应用程序服务器
        sendTokenToServer(token);
    }

    /* ********** 将令牌报告到服务器，使服务器可以向该令牌发送远程通知 ********** */

    private void sendTokenToServer(String token) {
        Timber.d("sending token to server. token:%s", token);
        // The token is stored before it is transmitted, so code reading TokenStore when the
        // command result arrives already sees the new value.
        TokenStore.put(PushKeys.TOKEN_KEY, token);
        // The token travels as the result content, the field that
        // CustomPushReceiver.onCommandResult reads through getContent.
        XPush.transmitCommandResult(XPush.getContext(), 2000, 0, token, null, null);
    }

    /* ********** 使用WorkManger执行长运行任务请求一个JobScheduler ********** */

    private void enqueueWorker() {
        // Each data message builds a fresh request, so several messages in a row queue several
        // independent MyWorker runs.
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance().beginWith(request).enqueue();
    }

    private void logShortLivedTaskDone() {
        Timber.w("Short lived task is done.");
    }

    private void showNotification(String messageBody) {
        Timber.d("sendNotification,谷歌展示");
    }

}
