/*
 * Holds the current NetworkType. start creates the single monitor and registers a default-network
 * callback with it. updateNetworkType records a new type and posts it on the default EventBus, but
 * only when it differs from the last one.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;

import app.network.state.NetworkType;
import app.util2.CommonUtils;

/** Watches the connection and posts each change of its NetworkType on the EventBus. */
public class NetworkMonitor {
    public static NetworkMonitor instance;
    public final Context context;
    public NetworkType networkType;

    public NetworkMonitor(Context context) {
        // The application context is kept, so the monitor, which lives for the whole process,
        // holds no activity.
        this.context = context.getApplicationContext();
        // The initial type is recorded without posting an event.
        this.networkType = getNetworkType(this.context);
    }

    /**
     * Calls after the first do nothing; start must run before any update.
     */
    public static synchronized void start(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
            ConnectivityManager manager = (ConnectivityManager) instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.registerDefaultNetworkCallback(new NetworkStateCallback(instance));
        }
    }

    public static NetworkType getNetworkType(Context context) {
        int type = CommonUtils.getNetworkType(context);
        // 0 maps to NONE and 1 to WIFI; every other value, e.g. 2, maps to GPRS.
        return type == 0 ? NetworkType.NONE : type == 1 ? NetworkType.WIFI : NetworkType.GPRS;
    }

    public static Context getContext(NetworkMonitor monitor) {
        return monitor.context;
    }

    public static void updateNetworkType(NetworkMonitor monitor, NetworkType type) {
        // Repeating the same type posts nothing, so subscribers see only changes.
        if (type != monitor.networkType) {
            monitor.networkType = type;
            EventBus.getDefault().post(type);
        }
    }
}
