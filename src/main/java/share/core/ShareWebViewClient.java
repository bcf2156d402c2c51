/*
 * Returns true after loading every link into the same WebView itself, so the system never hands a
 * link to another app.
 */
package share.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Web view client of the share SDK's authorisation pages: links stay in the page's own web view. */
public class ShareWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
