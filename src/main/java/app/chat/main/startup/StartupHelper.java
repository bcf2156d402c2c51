package app.chat.main.startup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.api.handler.ApiRequests;
import app.dialog.LoadingDialog;
import app.im.client.ConnectionManager;

/** What the main screen starts once the user is signed in. */
public class StartupHelper {

    /** The notification channels of single and group chat messages (the main screen, and services that show a notification). */
    public static void prepare(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (String channel : MainActivity.MESSAGE_CHANNELS) {
                manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /** The call credentials (010601). */
    public static void setup(MainActivity activity) {
        ApiRequests.requestTrtcUserSign(activity);
    }

    /** The live module's login (010019) and the user's live profile. */
    public static void register(MainActivity activity) {
        ApiRequests.requestInitialData(activity);
    }

    /** Opens the IM connection unless it is open. */
    public static void connect(MainActivity activity) {
        ConnectionManager.getInstance().checkConnection();
    }

    /** The video settings and the user's shop state. */
    public static void loadData(MainActivity activity, LoadingDialog dialog) {
        ApiRequests.requestVideoConfig(activity, dialog);
        ApiRequests.requestShopStatus(activity);
        ApiRequests.requestSmallShop(activity);
    }

    /** A new video upload signature (010602). */
    public static void refreshVideoSign(MainActivity activity) {
        ApiRequests.requestTcSign(activity);
    }
}
