/*
 * Acts as an XPush push client backed by Huawei HMS. init stores the Application and reads a value
 * from the AGConnect config into the token field. register and unRegister later pass that field to
 * HMS as the first argument of getToken and deleteToken. A fetched token is logged, kept in
 * TokenStore and reported to XPush. init must run first, because both background tasks read the
 * stored application. Alias and tag methods are empty.
 */
package app.push;

import android.app.Application;
import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.xuexiang.xpush.XPush;
import com.xuexiang.xpush.core.IPushClient;
import com.xuexiang.xpush.util.TokenStore;

import timber.log.Timber;

public class PushTokenManager implements IPushClient {
    /**
     * Returned by getPlatformCode to identify this client to XPush.
     */
    public static final int PLATFORM_ID = 1002;
    public static final String TOKEN_KEY = "";
    public Application application;
    /**
     * Holds the config value from init; it is not the push token received from HMS.
     */
    public String token;

    /**
     * Static accessor that lets TokenFetchThread and TokenDeleteTask read the field.
     */
    public static String getToken(PushTokenManager manager) {
        return manager.token;
    }

    /**
     * Called on the fetch thread: logs, stores the token, then sends XPush a command result of
     * 2000 with result code 0 and the token.
     */
    private void reportToken(final String value) {
        Timber.d("",value);
        TokenStore.put("", value);
        XPush.transmitCommandResult(XPush.getContext(), 2000, 0, value, null, null);
    }

    @Override
    public void unRegister() {
        final String e = this.getPushToken();
        // Skipped when no token is stored, so unregistering twice does nothing the second time.
        if (e != null && !"".equals(e)) {
            // The stored token is removed at once, before the background HMS deletion runs.
            TokenStore.remove("");
            new Thread(new TokenDeleteTask(this)).start();
        }
    }

    @Override
    public String getPushToken() {
        return TokenStore.get("");
    }

    @Override
    public int getPlatformCode() {
        return PushTokenManager.PLATFORM_ID;
    }

    @Override
    public void init(final Context context) {
        Timber.d("");
        // Accepts either an Application or any context, using its application context otherwise.
        if (context instanceof Application) {
            this.application = (Application)context;
        }
        else {
            this.application = (Application)context.getApplicationContext();
        }
        this.token = AGConnectServicesConfig.fromContext(this.application).getString("");
    }

    /**
     * Static bridge that lets TokenFetchThread reach the private reportToken.
     */
    public static void handleToken(final PushTokenManager pushTokenManager, final String s) {
        pushTokenManager.reportToken(s);
    }

    @Override
    public void register() {
        // Fetching runs on a new thread because the HMS getToken call blocks.
        new TokenFetchThread(this).start();
    }

    @Override
    public void bindAlias(String s) {

    }

    @Override
    public void addTags(String... values) {

    }

    @Override
    public void unBindAlias(String s) {

    }

    @Override
    public void deleteTags(String... values) {

    }

    @Override
    public String getPlatformName() {
        return "";
    }

    @Override
    public void getAlias() {
    }
    @Override
    public void getTags() {
    }
}
