/*
 * Receives push notifications and custom messages for MainActivity. Each handler only writes the
 * message to the Timber debug log; neither handler touches the activity or changes the message.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.MainActivity;

import timber.log.Timber;
import app.push.listener.PushMessageListener;
import app.push.message.CustomMessage;
import app.push.message.NotificationMessage;

public class MainMessageListener extends PushMessageListener {
    public final MainActivity activity;

    public MainMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotification(NotificationMessage notification) {
        // The log text is kept as it stands; only the message's string form is added.
        Timber.d("收到通知:%s", notification);
    }

    @Override
    public void onCustomMessage(CustomMessage customMessage) {
        Timber.d("收到自定义消息:%s", customMessage);
    }

}
