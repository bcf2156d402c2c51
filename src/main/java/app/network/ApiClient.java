/*
 * Builds and sends API requests. createRequestMap gives the common params, and request adds the
 * txn code, encrypts the JSON body and the checkSession header with TripleDesUtils, and passes the
 * call to send. send runs the call on io threads, answers on the main thread and shows a
 * LoadingView until the call ends. uploadFiles sends local files as multipart through the same
 * send. The signed-in user in CommonEntity supplies the key, the user number and the common
 * params, so it must be set before any call that depends on them.
 */
package app.network;

import com.google.gson.Gson;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.http.RequestAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util2.TripleDesUtils;
import app.view.LoadingView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Calls the API server. A request posts its params as JSON, 3DES-encrypted with the key given (the
 * user's token, or a public key before login), to mobileBusiness.do; the checkSession header
 * carries the txn code (encrypted with the public key) and the user's number. DecryptInterceptor
 * decrypts the answer, a BaseEntity JSON that ResponseObserver parses.
 */
public class ApiClient {
    /**
     * Key for the checkSession txn code on every request, and for request bodies sent before a
     * token exists.
     */
    public static final String PUBLIC_KEY = "E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6";
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    public static ApiClient instance;

    /**
     * Created lazily once; synchronized so that concurrent first calls get the same instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public RequestAPI api() {
        // A new RequestAPI proxy is created from the shared Retrofit on every call.
        return RetrofitClient.getRetrofit().create(RequestAPI.class);
    }

    /** The params every request carries: the signed-in user, the device and the language. */
    public <V> Map<String, V> createRequestMap() {
        // The map is built with Object values and cast to the caller's V without a check, so
        // callers must only read values of the types actually stored.
        Map<String, Object> map = new HashMap<>();
        CommonEntity common = CommonEntity.getInstance();
        User user = common.getUser();
        // Without a signed-in user, neither userNo nor token is sent. deviceSn and language are
        // also added only when they are set.
        if (user != null) {
            map.put("userNo", user.getUserNo());
            map.put("token", user.getToken());
        }
        if (common.getDeviceSn() != null) {
            map.put("deviceSn", common.getDeviceSn());
        }
        if (common.getLanguage() != null) {
            map.put("language", common.getLanguage());
        }
        // A fresh 32-character value for each map: a random UUID with its dashes removed.
        map.put("seq", UUID.randomUUID().toString().replace("-", ""));
        @SuppressWarnings("unchecked")
        Map<String, V> typed = (Map<String, V>) map;
        return typed;
    }

    /** The key of a request made without one: the user's token, or the public key before login. */
    public static String defaultKey() {
        User user = CommonEntity.getInstance().getUser();
        return user != null && user.getToken() != null ? user.getToken() : PUBLIC_KEY;
    }

    public Observable<ResponseBody> request(Map<String, ?> params, String txnCode, LoadingView loadingView) {
        // Uses the token or the public key chosen by defaultKey.
        return request(params, txnCode, defaultKey(), loadingView);
    }

    public Observable<ResponseBody> request(Map<String, ?> params, String txnCode, String key) {
        return request(params, txnCode, key, null);
    }

    public Observable<ResponseBody> request(Map<String, ?> params, String txnCode, String key, LoadingView loadingView) {
        // The params are copied so that adding txnCode leaves the caller's map untouched; a
        // txnCode already in params is overwritten.
        Map<String, Object> body = new HashMap<>(params);
        body.put("txnCode", txnCode);
        User user = CommonEntity.getInstance().getUser();
        // Before login the user number is empty, so the header is the encrypted txn code followed
        // by a bare comma.
        String userNo = user != null && user.getUserNo() != null ? user.getUserNo() : "";
        String checkSession;
        String encrypted;
        try {
            checkSession = TripleDesUtils.encryptBase64(PUBLIC_KEY, txnCode) + "," + userNo;
            // A null key falls back to the public key.
            encrypted = TripleDesUtils.encryptBase64(key == null ? PUBLIC_KEY : key, new Gson().toJson(body));
        } catch (Exception e) {
            // An encryption failure reaches the subscriber as onError, and no loading has been
            // started yet.
            return Observable.error(e);
        }
        return send(api().request(checkSession, RequestBody.create(TEXT, encrypted)), loadingView);
    }

    public Observable<ResponseBody> uploadFile(String path, LoadingView loadingView, int contentType) {
        return uploadFiles(Collections.singletonList(path), loadingView, contentType);
    }

    /** Uploads local files as one multipart request. */
    public Observable<ResponseBody> uploadFiles(List<String> paths, LoadingView loadingView, int contentType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("fileType", String.valueOf(contentType)));
        // One "fileType" part comes first, then one "file" part per path, named after the file. An
        // empty list sends only fileType.
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        return send(api().upload(parts), loadingView);
    }

    /** Runs the call on the io threads, answers on the main thread, with the loading shown meanwhile. */
    public Observable<ResponseBody> send(Observable<ResponseBody> call, LoadingView loadingView) {
        if (loadingView != null) {
            // The loading starts when send is called, before anyone subscribes.
            loadingView.startLoad();
        }
        // CloseLoadAction runs through doFinally, which fires after completion, error or disposal.
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new CloseLoadAction(this, loadingView));
    }
}
