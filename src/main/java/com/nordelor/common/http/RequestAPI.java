/*
 * Retrofit interface with RxJava Observables. Each call is cold, so the request is made only when
 * the Observable is subscribed, and every call returns the raw ResponseBody for the caller to
 * parse.
 */
package com.nordelor.common.http;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The app's HTTP API, relative to the base URL (AppConstants.baseUrl). */
public interface RequestAPI {

    /** One business call: the txn code travels in checkSession, the params in the encrypted body. */
    @POST("mobileBusiness.do")
    Observable<ResponseBody> request(@Header("checkSession") String checkSession, @Body RequestBody body);

    /** Uploads files; answers their urls (FileEntity list). */
    @Multipart
    @POST("upload.do")
    Observable<ResponseBody> upload(@Part List<MultipartBody.Part> parts);

    @GET
    Observable<ResponseBody> getIp(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
