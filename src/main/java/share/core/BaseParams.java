/*
 * Wraps one map of named values, which starts empty, is filled from JSON text, or is a copy of a
 * given map; getString reads any value as text.
 */
package share.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** The values of a share or authorisation request, by name. */
public class BaseParams {
    public final HashMap<String, Object> params;

    public BaseParams() {
        params = new HashMap<>();
    }

    /** Reads the values from a JSON object's text. */
    public BaseParams(String json) {
        this();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep org.json's types, including nested JSONObject or JSONArray and
                // JSONObject.NULL, for which getString gives "null".
                params.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // Malformed text becomes an unchecked IllegalArgumentException, so callers need not
            // catch JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    public BaseParams(HashMap<String, Object> values) {
        // Copies the map, so later changes to values do not reach params; null gives an empty map.
        params = values == null ? new HashMap<String, Object>() : new HashMap<>(values);
    }

    public String getString(String key) {
        Object value = params.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
