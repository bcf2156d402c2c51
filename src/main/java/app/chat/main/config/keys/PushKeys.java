/*
 * Exposes PushTokenManager.TOKEN_KEY as a constant; the private constructor keeps this holder from
 * being instantiated.
 */
package app.chat.main.config.keys;

import app.push.PushTokenManager;

/** Keys of the push channels' stored values: the push token, kept under the key the channel clients use. */
public final class PushKeys {
    public static final String TOKEN_KEY = PushTokenManager.TOKEN_KEY;

    private PushKeys() {
    }
}
