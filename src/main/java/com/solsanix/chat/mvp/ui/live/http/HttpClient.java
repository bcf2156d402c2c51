/*
 * Builds each request from the service name and params, sends it asynchronously on one lazily
 * created OkHttpClient, and unwraps the data object of the JSON answer. Every outcome, including a
 * missing client, an unparsable host, a network failure or a malformed body, goes through finish,
 * which posts the callback so onSuccess or onError always runs before onFinish. The tag set on
 * each request is what cancel matches against.
 */
package com.solsanix.chat.mvp.ui.live.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsanix.chat.mvp.ui.live.AppConfig;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util2.TaskExecutor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live module's HTTP client: GET {AppConfig.HOST}api/public/?service=Name with the params, the
 * answer {"ret":200,"data":{"code":0,"msg":"","info":[...]}} handed to an HttpCallback on the main
 * thread. Requests carry a tag and can be cancelled by it.
 */
public class HttpClient {
    /**
     * Created and initialised together in getInstance, which is synchronized so two threads never
     * build two clients.
     */
    public static HttpClient instance;
    public OkHttpClient okHttpClient;

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
            instance.init();
        }
        return instance;
    }

    public void init() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * After this, get sends nothing and answers onError, and cancel returns at once, because
     * getInstance calls init only when it first creates the instance.
     */
    public void clearHttpClient() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
        okHttpClient = null;
    }

    public void get(String service, String tag, Map<String, String> params, HttpCallback<?> callback) {
        HttpUrl base = HttpUrl.parse(AppConfig.HOST);
        if (base == null || okHttpClient == null) {
            finish(callback, false, 0, null, null);
            return;
        }
        // addPathSegments appends to the host's own path, so a HOST ending in /x/ gives
        // /x/api/public/ with service as a query param.
        HttpUrl.Builder url = base.newBuilder().addPathSegments("api/public/").addQueryParameter("service", service);
        for (Map.Entry<String, String> p : params.entrySet()) {
            url.addQueryParameter(p.getKey(), p.getValue());
        }
        Request request = new Request.Builder().url(url.build()).tag(tag).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, false, 0, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
                    JsonArray array = data.getAsJsonArray("info");
                    // A missing info array gives an empty result rather than null.
                    String[] info = new String[array == null ? 0 : array.size()];
                    for (int i = 0; i < info.length; i++) {
                        JsonElement e = array.get(i);
                        // Strings and numbers are passed as their plain text, objects and arrays
                        // as JSON text; for example info [{"id":1},"ok"] becomes {"id":1} and ok.
                        info[i] = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    }
                    // A data object without code throws here and, like any other parse error
                    // caught below, ends in onError.
                    finish(callback, true, data.get("code").getAsInt(), data.has("msg") ? data.get("msg").getAsString() : "", info);
                } catch (RuntimeException e) {
                    finish(callback, false, 0, null, null);
                }
            }
        });
    }

    /**
     * Posts to TaskExecutor so callbacks run off OkHttp's threads; onFinish comes after onSuccess
     * or onError in every case.
     */
    public static void finish(HttpCallback<?> callback, boolean ok, int code, String msg, String[] info) {
        TaskExecutor.post(() -> {
            if (ok) {
                callback.onSuccess(code, msg, info);
            } else {
                callback.onError();
            }
            callback.onFinish();
        });
    }

    public void cancel(String tag) {
        if (okHttpClient == null) {
            return;
        }
        // Queued and running calls are checked separately because the dispatcher keeps them in two
        // lists; each cancelled call then reaches onFailure and so onError.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
