/*
 * Copies a RemoteResponse's fields into a NetworkResponse or an MtopResponse. Success is an exact,
 * case-sensitive match of the return code with SUCCESS, and the result comes from parsing the body
 * as UTF-8 JSON. The static methods take a helper instance, which record uses to keep the last
 * response.
 */
package mtop.network.callback;

import android.util.Log;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import mtop.network.MtopResponse;
import mtop.network.NetworkResponse;
import remote.domain.RemoteResponse;

/**
 * Turns the mtop gateway's answers into the network layer's responses. A call succeeded when its
 * return code is SUCCESS; the body's JSON "data" object becomes the result.
 */
public class MtopHelper {
    public RemoteResponse lastResponse;

    public static void record(MtopHelper helper, RemoteResponse response) {
        helper.lastResponse = response;
    }

    /**
     * Null when there is no body, when the JSON parses to null, or when it has no "data" key; Gson
     * gives nested objects as maps and numbers as doubles.
     */
    static Object result(RemoteResponse response) {
        if (response.bytedata == null) return null;
        Map<?, ?> body = new Gson().fromJson(new String(response.bytedata, StandardCharsets.UTF_8), Map.class);
        return body == null ? null : body.get("data");
    }

    public static NetworkResponse toNetworkResponse(MtopHelper helper, RemoteResponse response) {
        NetworkResponse out = new NetworkResponse();
        // A null or differently cased code, such as "success", counts as a failure.
        out.success = "SUCCESS".equals(response.retCode);
        out.retCode = response.retCode;
        out.retMsg = response.retMsg;
        out.apiName = response.api;
        out.apiVersion = response.version;
        out.data = response.bytedata;
        out.headers = response.headers;
        out.result = result(response);
        return out;
    }

    public static MtopResponse toMtopResponse(MtopHelper helper, RemoteResponse response) {
        MtopResponse out = new MtopResponse();
        out.success = "SUCCESS".equals(response.retCode);
        out.retCode = response.retCode;
        // Splits on "::": "A::B" gives ["A", "B"], and a code without the separator gives a
        // one-element array.
        out.retCodes = response.retCode == null ? null : response.retCode.split("::");
        out.retMsg = response.retMsg;
        out.apiName = response.api;
        out.apiVersion = response.version;
        out.data = response.bytedata;
        out.headers = response.headers;
        out.result = result(response);
        return out;
    }

    public static void logError(MtopHelper helper, RemoteResponse response, String code, String message) {
        Log.e("MtopHelper", code + " " + message);
    }
}
