/*
 * Lazily created singleton that vibrates the device through the system vibrator service, reached
 * via the application context.
 */
package app.chat.input;

import android.content.Context;
import android.os.Vibrator;

import com.solsanix.chat.MyApplication;

public class VibratorHelper {
    public static VibratorHelper instance = null;
    public Vibrator vibrator;

    public static VibratorHelper getInstance() {
        if (instance == null) {
            instance = new VibratorHelper();
        }
        return instance;
    }

    public void vibrate() {
        // The default duration is 1000 ms.
        vibrate(1000);
    }

    //震动指定的时长
    public void vibrate(int duration) {
        // The service is fetched on first use and cached. If the lookup yields null, vibrating
        // does nothing, and the lookup is tried again on the next call.
        if (vibrator == null) {
            vibrator = (Vibrator) MyApplication.getInstance()
                    .getApplicationContext()
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null) {
            vibrator.vibrate(duration);
        }
    }
}
