/*
 * Connectivity callback that keeps a NetworkMonitor's network type in step with system events.
 * When a network becomes available, it asks NetworkMonitor for the type using the monitor's
 * context and stores the result. When a network is lost, it stores NetworkType.NONE. The other
 * overrides only call the superclass and change no state.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.network.state.NetworkType;

public class NetworkStateCallback
        extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor manager;

    public NetworkStateCallback(NetworkMonitor monitor) {

        super();

        this.manager = monitor;

    }

    // 网络可用时，更新当前网络类型

    @Override

    public void onAvailable(Network network) {

        super.onAvailable(network);

        // The Network argument is not used here; the type comes from
        // NetworkMonitor.getNetworkType, called with the monitor's own context.
        NetworkType networkType = NetworkMonitor.getNetworkType((Context) NetworkMonitor.getContext(this.manager));
        NetworkMonitor.updateNetworkType(this.manager, networkType);

    }

    @Override

    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

        super.onCapabilitiesChanged(network, networkCapabilities);

    }

    @Override

    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        super.onLinkPropertiesChanged(network, linkProperties);

    }

    @Override

    public void onLosing(Network network, int maxMsToLive) {

        super.onLosing(network, maxMsToLive);

    }

    // 网络断开时，标记为无网络

    @Override

    public void onLost(Network network) {

        super.onLost(network);

        NetworkMonitor.updateNetworkType(this.manager, NetworkType.NONE);

    }

    @Override

    public void onUnavailable() {

        super.onUnavailable();

    }
}
