/*
 * Takes the cancel-notice service out of the foreground one second after it runs, removes its
 * notification and stops the service. SystemClock.sleep blocks the calling thread for that second,
 * so the task belongs on a background thread.
 */
package i.o.a.b.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.solsanix.chat.mvp.service.CancelNoticeService;

public class StopNoticeTask implements Runnable {
    public final CancelNoticeService service;

    public StopNoticeTask(CancelNoticeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);
        service.stopForeground(true);
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(100);
        service.stopSelf();
    }
}
