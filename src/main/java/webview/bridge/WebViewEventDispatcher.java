/*
 * Fans WebView client and chrome events out to static listener lists shared by every caller.
 * Chrome events and URL overrides first go to a default handler: WebViewHandler, or
 * UrlOverrideHandler for URLs. They then go to each listener in registration order. Page start,
 * finish and error events reach only the listeners. For the decision methods, the caller's flag
 * skips the default step, and listeners receive true if either that flag was set or the default
 * handler claimed the event.
 */
package webview.bridge;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebStorage;
import android.webkit.WebView;

import android.util.Log;
import webview.core.handler.WebViewHandler;
import dorriro.taoke.callback.StatusResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards WebView events to the default handler and then to every registered listener.
 * When the boolean flag of a dispatch method is true, the default handler is skipped.
 */
public class WebViewEventDispatcher {

    /**
     * Listeners run in insertion order, and duplicates are allowed, so a listener added twice is
     * called twice. Removal drops only its first occurrence.
     */
    public static List<WebChromeClientListener> chromeListeners = new ArrayList<>();

    public static List<WebViewClientListener> clientListeners = new ArrayList<>();

    public static abstract interface WebChromeClientListener {
        abstract void onProgressChanged(WebView webView, int newProgress);

        abstract void onReceivedTitle(WebView webView, String title);

        abstract void onGeolocationPermissionsShowPrompt(WebView webView, String origin, GeolocationPermissions.Callback callback);

        abstract void onExceededDatabaseQuota(WebView webView, String url, String databaseIdentifier,
                                              long quota, long estimatedSize,
                                              long totalUsedQuota,
                                              WebStorage.QuotaUpdater quotaUpdater);

        /**
         * The boolean passed in is the dispatcher's combined decision, not the caller's original
         * flag, and the value a listener returns is discarded by the dispatcher.
         */
        abstract boolean onConsoleMessage(WebView webView, ConsoleMessage consoleMessage, boolean enableBackupDecide);

        abstract boolean onJsPrompt(WebView view, String url, String message,
                                    String defaultValue, JsPromptResult result, boolean enableNewDecide);

        abstract boolean onJsDialog(WebView view, String url, String message,
                                    String defaultValue, JsResult result, boolean enableNewDecide);
    }

    public static abstract interface WebViewClientListener {

        abstract void onPageStarted(WebView webView, String url, Bitmap favicon);

        abstract void onPageFinished(WebView webView, String url);

        /**
         * As with the chrome decisions, the flag is the combined result, and the listener's return
         * value does not change what dispatchShouldOverrideUrlLoading returns.
         */
        abstract boolean shouldOverrideUrlLoading(WebView webView, String url, boolean enableNewDecide);

        abstract void onReceivedError(WebView webView, int errorCode,
                                      String description, String failingUrl);
    }

    public static void addClientListener(WebViewClientListener listener) {
        // Adding or removing a listener from inside a callback while a dispatch loop iterates the
        // same list can make the for-each iterator throw ConcurrentModificationException.
        clientListeners.add(listener);
    }

    public static void removeClientListener(WebViewClientListener listener) {
        clientListeners.remove(listener);
    }

    public static void addChromeListener(WebChromeClientListener listener) {
        chromeListeners.add(listener);
    }

    public static void removeChromeListener(WebChromeClientListener listener) {
        chromeListeners.remove(listener);
    }

    public static void dispatchProgressChanged(WebView view, int progress) {
        // Non-decision chrome events always reach WebViewHandler before any listener, with no flag
        // to skip it.
        WebViewHandler.getInstance().onProgressChanged(view, progress);
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onProgressChanged(view, progress);
        }
    }

    public static void dispatchGeolocationPermissionsShowPrompt(WebView view, String origin, GeolocationPermissions.Callback callback) {
        WebViewHandler.getInstance().onGeolocationPermissionsShowPrompt(view, origin, callback);
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onGeolocationPermissionsShowPrompt(view, origin, callback);
        }
    }

    public static void dispatchExceededDatabaseQuota(WebView view, String url, String databaseIdentifier,
                                                     long quota, long estimatedSize,
                                                     long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        WebViewHandler.getInstance().onExceededDatabaseQuota(view, url, databaseIdentifier, quota, estimatedSize, totalUsedQuota, quotaUpdater);
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onExceededDatabaseQuota(view, url, databaseIdentifier, quota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    public static boolean dispatchConsoleMessage(WebView view, ConsoleMessage consoleMessage, boolean enableBackupDecide) {
        // With the flag unset and the handler returning true, listeners get true and the method
        // returns true. With the flag set, the handler is never called, so listeners get true but
        // the method returns false.
        boolean decide = false;
        if (!enableBackupDecide) {
            decide = WebViewHandler.getInstance().onConsoleMessage(view, consoleMessage);
        }
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onConsoleMessage(view, consoleMessage, decide || enableBackupDecide);
        }
        return decide;
    }

    public static boolean dispatchJsPrompt(WebView view, String url, String message,
                                           String defaultValue, JsPromptResult result, boolean enableNewDecide) {

        // Same decision flow as dispatchConsoleMessage: with enableNewDecide set, WebViewHandler
        // is not consulted and the returned value is false.
        boolean decide = false;
        if (!enableNewDecide) {
            decide = WebViewHandler.getInstance().onJsPrompt(view, url, message, defaultValue, result);
        }
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onJsPrompt(view, url, message, defaultValue, result, decide || enableNewDecide);
        }
        return decide;
    }

    public static boolean dispatchJsDialog(WebView view, String url, String message,
                                           String defaultValue, JsResult result, boolean enableNewDecide) {

        // Mirrors dispatchJsPrompt for plain JsResult dialogs, with the same combined flag passed
        // to listeners.
        boolean decide = false;
        if (!enableNewDecide) {
            decide = WebViewHandler.getInstance().onJsDialog(view, url, message, defaultValue, result);
        }
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onJsDialog(view, url, message, defaultValue, result, decide || enableNewDecide);
        }
        return decide;
    }

    /**
     * Returns false on every call whatever the listeners do, so the result carries no decision;
     * the page-finished and error dispatchers behave the same.
     */
    public static boolean dispatchPageStarted(WebView webView, String url, Bitmap favicon) {
        for (WebViewClientListener listener : clientListeners) {
            listener.onPageStarted(webView, url, favicon);
        }
        return false;
    }

    public static boolean dispatchPageFinished(WebView webView, String url) {
        for (WebViewClientListener listener : clientListeners) {
            listener.onPageFinished(webView, url);
        }
        return false;
    }

    public static boolean dispatchShouldOverrideUrlLoading(WebView webView, String url, boolean enableNewDecide,
                                                           StatusResultCallback callback) {
        Log.d("DorriroWebViewService","shouldOverrideUrlLoading");
        // The result comes only from UrlOverrideHandler.handleUrl, which alone receives the status
        // callback; listeners never see it.
        boolean result = false;
        if (!enableNewDecide) {
            result = UrlOverrideHandler.handleUrl(webView, url,callback);
        }
        for (WebViewClientListener listener : clientListeners) {
            listener.shouldOverrideUrlLoading(webView, url, result || enableNewDecide);
        }
        return result;
    }

    public static boolean dispatchReceivedError(WebView webView, int errorCode,
                                                String description, String failingUrl) {
        for (WebViewClientListener listener : clientListeners) {
            listener.onReceivedError(webView, errorCode, description, failingUrl);
        }
        return false;
    }

    /**
     * Title updates follow the same order as progress: WebViewHandler first, then each chrome
     * listener.
     */
    public static void dispatchReceivedTitle(WebView view, String title) {
        WebViewHandler.getInstance().onReceivedTitle(view, title);
        for (WebChromeClientListener listener : chromeListeners) {
            listener.onReceivedTitle(view, title);
        }
    }
}
