package stub.api;

import com.google.gson.JsonObject;

/** Test helper: answers one txn code of the stand-in server for a user, as a request would. */
public final class ServerCalls {
    private ServerCalls() {
    }

    public static Object call(ApiServer s, String code, Store.User user, JsonObject params) throws ApiServer.Fail {
        return s.handlers.get(code).handle(new ApiServer.Call(code, params, user));
    }
}
