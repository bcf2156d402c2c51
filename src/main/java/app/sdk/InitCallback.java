/*
 * Callback for an SDK's init result: success, or a code with a message.
 */
package app.sdk;

/** Outcome of an SDK's asynchronous initialization. */
public interface InitCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
