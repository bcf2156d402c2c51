/*
 * Fetches an HMS push token on its own thread. It first enables HMS auto-init, then requests a
 * token using the owner's config value and hands any non-empty result to PushTokenManager.
 */
package app.push;

import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

import timber.log.Timber;

public class TokenFetchThread extends Thread {
    public final PushTokenManager owner;

    public TokenFetchThread(final PushTokenManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            HmsMessaging.getInstance(owner.application).setAutoInitEnabled(true);
            // Blocks until HMS answers or throws ApiException.
            final String token = HmsInstanceId.getInstance(this.owner.application).getToken(PushTokenManager.getToken(this.owner), "");
            Timber.d("get token:" + token);
            // An empty or null token is only logged and is not stored or reported.
            if (!TextUtils.isEmpty((CharSequence)token)) {
                PushTokenManager.handleToken(this.owner, token);
            }
        }
        catch (ApiException ex) {
            Timber.e("get token failed, " + ex);
        }
    }
}
