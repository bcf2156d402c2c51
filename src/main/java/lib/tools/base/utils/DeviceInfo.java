/*
 * Reports the active network's transport as a short string, from the capabilities the
 * ConnectivityManager gives for the active network. Each getInstance call builds a new object.
 */
package lib.tools.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Facts about the device the SDK pages need: the kind of network it is on. */
public class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        // Keeps the application context rather than the caller's, so the object never holds on to
        // an activity.
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        return new DeviceInfo(context);
    }

    /** "wifi", "mobile", "ethernet", "other", or "none" without a connected network. */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) return "none";
        // The checks run in this order, so a network that reports both Wi-Fi and cellular answers
        // "wifi".
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "mobile";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        return "other";
    }
}
