/*
 * Wraps one shared Gson instance and one shared JsonParser for turning objects into JSON text and
 * back, and for converting beans to maps and back by round-tripping them through JSON. The
 * is-checks parse the text and report whether its root is an array or an object.
 */
package app.chat.sync;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {
    /**
     * Both are shared by every static method here, so all conversions use the default Gson
     * settings.
     */
    public static final Gson gson = new Gson();
    public static final JsonParser parser = new JsonParser();

    public JsonUtils() {
        throw new AssertionError();
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static Map<String, Object> toMap(Object object) {
        // Deserializing into a raw Map lets Gson choose the value types, so numbers come back as
        // Double: a field holding 3 becomes 3.0.
        return gson.fromJson(gson.toJson(object), Map.class);
    }

    public static <T> T mapToBean(Map<String, Object> dataMap, Class<T> classType) {
        // Serializes the map and parses the result into the bean, so keys must match the bean's
        // JSON field names to fill them.
        return gson.fromJson(gson.toJson(dataMap), classType);
    }

    public static Map<String, String> toStringMap(Object object) {
        return gson.fromJson(gson.toJson(object), Map.class);
    }

    public static Object fromJson(String json) {
        return gson.fromJson(json, Object.class);
    }

    public static  <T> T fromJsonWithType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static JsonElement parseJson(String json) {
        return parser.parse(json);
    }

    public static JsonArray parseArray(String json) throws JsonSyntaxException, IllegalStateException {
        return parser.parse(json).getAsJsonArray();
    }

    public static JsonElement parseElement(String text) throws JsonSyntaxException, IllegalStateException {
        return parser.parse(text);
    }

    /**
     * Gives true for "[1]" and false for "{}": getAsJsonArray throws IllegalStateException on a
     * non-array, which is caught. Malformed text still throws JsonSyntaxException to the caller.
     */
    public static boolean isArrayString(String text) {
        boolean isArray;
        try {
            JsonArray array = JsonUtils.parseArray(text);
            isArray = array.isJsonArray();
        } catch (IllegalStateException e) {
            isArray = false;
        }
        return isArray;
    }

    public static JsonObject parseObject(String text) throws JsonSyntaxException, IllegalStateException {
        return parser.parse(text).getAsJsonObject();
    }

    /**
     * Mirrors isArrayString: "{}" gives true, "[1]" gives false. Malformed text still throws
     * JsonSyntaxException.
     */
    public static boolean isObjectString(String text) {
        boolean isArray;
        try {
            JsonObject array = JsonUtils.parseObject(text);
            isArray = array.isJsonObject();
        } catch (IllegalStateException e) {
            isArray = false;
        }
        return isArray;
    }

    public static String toJsonWithType(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
