/*
 * Runs off the main thread to delete the HMS token, passing the owner's config value as the first
 * argument. It logs success and prints a stack trace on ApiException.
 */
package app.push;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import timber.log.Timber;

public class TokenDeleteTask implements Runnable {
    public final PushTokenManager owner;
    
    public TokenDeleteTask(final PushTokenManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        try {
            HmsInstanceId.getInstance(this.owner.application).deleteToken(PushTokenManager.getToken(this.owner), "");
            Timber.d("deleteToken success");
        }
        catch (ApiException ex) {
            ex.printStackTrace();
        }
    }
}
