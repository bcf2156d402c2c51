/*
 * Parses a live-module answer into one typed value for a single callback. Success and failure both
 * end in callback, so callers receive either the value or null.
 */
package app.callback;

import com.google.gson.Gson;
import com.solsanix.chat.mvp.ui.live.http.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one value: either handed on directly, or parsed from a live-module answer (its first
 * info element, as the subclass's type argument); null when there is none.
 */
public abstract class DataCallback<T> extends HttpCallback<T> {

    public abstract void callback(T data);

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        T data = null;
        // Only code 0 with at least one info element is parsed; any other answer yields null.
        if (code == 0 && info != null && info.length > 0) {
            // The concrete class must extend DataCallback directly with a concrete type argument,
            // or this cast and lookup fail.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            data = new Gson().fromJson(info[0], type);
        }
        callback(data);
    }

    @Override
    public void onError() {
        // A failed request also reaches callback, as null.
        callback(null);
    }
}
