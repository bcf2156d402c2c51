package stub;

import stub.api.ApiServer;

/** Starts the stand-in servers on the loopback address and prints where they listen. */
public final class Servers {
    public static ApiServer api;

    private Servers() {
    }

    public static synchronized ApiServer startApi() throws Exception {
        if (api == null) {
            api = new ApiServer();
            api.start(0);
        }
        return api;
    }

    /** The README's start command: starts the servers and keeps them running until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("api " + startApi().baseUrl());
        Thread.currentThread().join();
    }
}
