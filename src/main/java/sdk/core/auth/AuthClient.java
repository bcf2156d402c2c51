/*
 * Holds no state of its own; it only declares the callback interface that the licence check
 * reports through.
 */
package sdk.core.auth;

/** The beauty SDK's licence check against its vendor's server. */
public class AuthClient {
    /** Outcome of the licence check: the server's answer, or a failed request; initSdk starts without a key. */
    public interface AuthCallback {
        void initSdk();

        void handleResponse(String response);

        void onFailure();
    }
}
