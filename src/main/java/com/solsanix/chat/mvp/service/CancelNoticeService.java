/*
 * Service that, on API levels above 18, moves itself to the foreground with a minimal notification
 * and then runs a StopNoticeTask on a new thread. On API 26 and above it calls
 * StartupHelper.prepare before setting the channel. Its context is wrapped by LocaleHelper, and it
 * refuses binding.
 */
package com.solsanix.chat.mvp.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import i.o.a.b.notify.StopNoticeTask;
import app.chat.main.startup.StartupHelper;
import app.locale.LocaleHelper;

/**
 * 停止通知栏服务
 */
public class CancelNoticeService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // On API 18 and below nothing is shown or started, and only the base result is returned.
    if (Build.VERSION.SDK_INT > 18) {
      Notification.Builder builder = new Notification.Builder(this);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From API 26 the notification needs a channel: the single chat message channel.
        StartupHelper.prepare(this);
        builder.setChannelId(MainActivity.MESSAGE_CHANNELS[0]);
      }
      builder.setSmallIcon(R.mipmap.ic_launcher);
      // The notification has id 100, only a small icon and no text; it must be built after the
      // channel is set for API 26 and above.
      startForeground(100, builder.build());
      // The task gets this service and runs off the main thread, so onStartCommand returns at
      // once.
      new Thread(new StopNoticeTask(this)).start();
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleHelper.wrap(newBase));
  }


  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
