/*
 * Builds and caches the app's Retrofit instances from shared static builders. getRetrofit and
 * getRetrofitNoBaseUrl both take their OkHttpClient from buildClient, which adds a 10 MB disk
 * cache, the timeouts and the DecryptInterceptor. The first instance also gets an RxJava 2 call
 * adapter; the second gets only a Gson converter. resetRetrofit drops only the first instance, so
 * the next getRetrofit call rebuilds it with the current AppConstants.baseUrl.
 */
package app.network;

import com.solsanix.chat.MyApplication;

import app.constants.AppConstants;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final int CONNECT_TIMEOUT = 20;
    public static final int READ_TIMEOUT = 60;
    public static final int WRITE_TIMEOUT = 60;
    public static final int IDLE_TIMEOUT = 60;

    /**
     * Because this builder is reused after resetRetrofit, each rebuild replaces the base URL and
     * client but appends another converter and call adapter factory.
     */
    public static final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

    public static Retrofit retrofit;
    public static Retrofit retrofitNoBaseUrl;
    public static Interceptor decryptInterceptor = new DecryptInterceptor();

    public static void resetRetrofit() {
        retrofit = null;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = retrofitBuilder
                    .baseUrl(AppConstants.baseUrl)
                    .client(buildClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static OkHttpClient buildClient() {
        // 创建缓存文件夹
        if (clientBuilder.interceptors().contains(decryptInterceptor)) return clientBuilder.build();
        File cacheFile = new File(MyApplication.getInstance().getCacheDir(), "okhttpCache");
        // 设置缓存目录和大小
        Cache cache = new Cache(cacheFile, 10 * 1024 * 1024); // 10MB
        clientBuilder.cache(cache); // 设置缓存
        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(decryptInterceptor);
        // Lets OkHttp retry after a connection failure before an error reaches the observer.
        clientBuilder.retryOnConnectionFailure(true);
        return clientBuilder.build();
    }

    public static Retrofit getRetrofitNoBaseUrl() {
        if (retrofitNoBaseUrl == null) {
            // Built from a fresh builder without the RxJava adapter, so services created from it
            // can only use Retrofit's built-in call types.
            retrofitNoBaseUrl = new Retrofit.Builder()
                    .baseUrl(AppConstants.baseUrl)
                    .client(buildClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitNoBaseUrl;
    }
}
