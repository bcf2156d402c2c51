/*
 * Builds a JSON params object from the alternating arguments, each value converted by the server's
 * Gson, and hands a Call carrying the user straight to the code's registered handler.
 */
package stub.api;

import com.google.gson.JsonObject;

/** Test helper: a txn code answered for a user, as that user's own app would have asked it. */
public final class AsUser {
    private AsUser() {
    }

    /** keyValues: key, value, key, value... */
    public static Object call(ApiServer s, Store.User user, String code, Object... keyValues) throws ApiServer.Fail {
        JsonObject params = new JsonObject();
        // An odd argument count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) params.add((String) keyValues[i], s.gson.toJsonTree(keyValues[i + 1]));
        return s.handlers.get(code).handle(new ApiServer.Call(code, params, user));
    }
}
