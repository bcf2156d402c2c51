/*
 * Background job that FCMMessagingService queues for every data message; doWork only logs a
 * warning and returns success, so WorkManager neither retries the job nor marks it as failed.
 */
package com.solsanix.chat.push.fcm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * 长运行任务的工作管理
 */

public class MyWorker extends Worker {

    public static final String TAG = "MyWorker";

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /* *********** 通过JobScheduler调用的长运行任务的占位符 *********** */
    @NonNull
    @Override
    public Result doWork() {
        Timber.w("Performing long running task in scheduled job");

        return Result.success();
    }
}
