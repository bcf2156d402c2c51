package com.solsanix.chat.push.fcm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.b.H;

import z.a.c_2;

/**
 * 长运行任务的工作管理
 */

public class MyWorker extends Worker {

    public static final String TAG = "MyWorker";

    public MyWorker(@H Context context, @H WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /* *********** 通过JobScheduler调用的长运行任务的占位符 *********** */
    @H
    @Override
    public Result r() {
        // Only logs; no message data is passed in or read here.
        c_2.a("Performing long running task in scheduled job");

        return Result.c();
    }
}
