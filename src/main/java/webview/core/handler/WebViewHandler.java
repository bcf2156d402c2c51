/*
 * One shared instance whose methods mirror WebChromeClient callbacks. Progress and title are
 * ignored, the geolocation and quota callbacks are answered at once, and the three boolean methods
 * return false.
 */
package webview.core.handler;

import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * The default handling of the web pages' chrome events: location is granted to the page for this
 * load only, a database may grow to the size it asks for, and console messages, prompts and
 * dialogs are left to the WebView (false: not consumed).
 */
public class WebViewHandler {
    public static final WebViewHandler INSTANCE = new WebViewHandler();

    public static WebViewHandler getInstance() {
        return INSTANCE;
    }

    public void onProgressChanged(WebView view, int progress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onGeolocationPermissionsShowPrompt(WebView view, String origin, GeolocationPermissions.Callback callback) {
        // The arguments are allow=true and retain=false, so the grant is not remembered beyond
        // this answer.
        callback.invoke(origin, true, false);
    }

    public void onExceededDatabaseQuota(WebView view, String url, String databaseIdentifier, long quota,
                                        long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Never lowers the quota: a quota of 5 MB with an estimate of 8 MB gives 8 MB, while a
        // quota of 8 MB with an estimate of 5 MB keeps 8 MB.
        quotaUpdater.updateQuota(Math.max(quota, estimatedSize));
    }

    public boolean onConsoleMessage(WebView view, ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public boolean onJsDialog(WebView view, String url, String message, String defaultValue, JsResult result) {
        return false;
    }
}
