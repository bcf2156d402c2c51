/*
 * Callers must implement onSuccess; onError and onFinish are optional and do nothing by default.
 */
package com.solsanix.chat.mvp.ui.live.http;

/**
 * Answer of a live-module request: the server's code and message and its info array, each element
 * as JSON text. onFinish follows every answer, success or failure.
 */
public abstract class HttpCallback<T> {

    /**
     * When HttpClient reports success, info is never null; an answer without an info array gives
     * an empty one.
     */
    public abstract void onSuccess(int code, String msg, String[] info);

    public void onError() {
    }

    public void onFinish() {
    }
}
