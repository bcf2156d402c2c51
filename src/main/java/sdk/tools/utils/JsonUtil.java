/*
 * One Gson instance per JsonUtil, reused for every toJson call.
 */
package sdk.tools.utils;

import com.google.gson.Gson;

/** JSON text of a value, for the share SDK's statistics. */
public class JsonUtil {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
