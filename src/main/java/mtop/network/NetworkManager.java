/*
 * A single shared instance hands every request straight to its bridge, either synchronously with
 * execute or with a callback.
 */
package mtop.network;

import mtop.network.callback.NoopMtopBridge;

/**
 * Runs mtop requests through the bridge to the mtop gateway in use. With no gateway SDK in the app
 * the bridge is NoopMtopBridge, which takes no request.
 */
public class NetworkManager {
    public static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * Public and mutable: assigning another MtopBridge reroutes every later request made through
     * INSTANCE.
     */
    public MtopBridge bridge = new NoopMtopBridge();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public NetworkResponse execute(NetworkRequest request) {
        return bridge.execute(request);
    }

    /** False when the bridge did not take the request; the callback is then never called. */
    public boolean executeWithResultCallback(NetworkService.ResultCallback callback, NetworkRequest request) {
        return bridge.executeWithResultCallback(callback, request);
    }
}
