/*
 * Implementers store a token and its expiry, both passed as strings.
 */
package share.ui;

/** Keeps a platform's token and its expiry once authorisation has given them. */
public interface PreferenceStore {
    void putPreference(String token, String expiresIn);
}
