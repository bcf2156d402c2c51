/*
 * Returns false so the WebView loads http, https and scheme-less links itself. For any other
 * scheme it returns true after trying an ACTION_VIEW intent.
 */
package webview.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import dorriro.taoke.callback.StatusResultCallback;

/**
 * Decides where a link in a web page goes: http(s) pages load in the WebView (false); any other
 * scheme (an app's deep link) is handed to the app that opens it (true), and when no app can, the
 * callback hears status 404 and the link is dropped.
 */
public class UrlOverrideHandler {
    public static final int STATUS_NO_APP = 404;

    public static boolean handleUrl(WebView webView, String url, StatusResultCallback callback) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the WebView's context is
            // not an Activity.
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onStatus(STATUS_NO_APP);
        }
        // Returns true even when no app was found, so the WebView never tries to load the unknown
        // scheme itself.
        return true;
    }
}
