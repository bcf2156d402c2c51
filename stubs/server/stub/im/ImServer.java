package stub.im;

import java.util.Map;

/**
 * Stand-in for the app's IM long-connection server (TCP, frame: int 118, int length, UTF-8 JSON
 * AppMessage), run on the loopback address. Part P2 writes the connection side; other parts call
 * push() to deliver a server push (friend requests, group changes, likes) to a user, online or later
 * through the offline pull (cmd 13).
 */
public class ImServer {
    private static volatile ImServer current;

    public static ImServer current() {
        return current;
    }

    /** Delivers one AppMessage (as a JSON-ready map with at least "cmd") to userNo. */
    public static void push(String userNo, Map<String, Object> message) {
        ImServer s = current;
        if (s != null) s.deliver(userNo, message);
    }

    protected void deliver(String userNo, Map<String, Object> message) {
    }
}
