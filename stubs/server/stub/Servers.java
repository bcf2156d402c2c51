package stub;

import stub.api.ApiServer;
import stub.im.ImServer;

/** Starts the stand-in servers on the loopback address and prints where they listen. */
public final class Servers {
    public static ApiServer api;
    public static ImServer im;

    private Servers() {
    }

    public static synchronized ApiServer startApi() throws Exception {
        if (api == null) {
            api = new ApiServer();
            api.start(0);
        }
        return api;
    }

    /**
     * The IM server checks handshakes against the API server's users and tokens, so the API server
     * starts first. The server handed out is the one pushes go to, even if another was started since.
     */
    public static synchronized ImServer startIm() throws Exception {
        if (im == null) {
            im = new ImServer(startApi().store);
            im.start(0);
        }
        return im.use();
    }

    /** The README's start command: starts the servers and keeps them running until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("api " + startApi().baseUrl());
        System.out.println("im 127.0.0.1:" + startIm().port());
        Thread.currentThread().join();
    }
}
