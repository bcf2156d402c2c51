/*
 * Lets a BaseWebActivity decide URL loads in a web view. Both overloads ask the activity first and
 * use the library client's own answer only when the activity returns false.
 */
package app.main;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.solsanix.chat.BaseWebActivity;
import com.just.agentweb.WebViewClient;

public class UrlInterceptClient extends WebViewClient {

    public final BaseWebActivity activity;

    public UrlInterceptClient(BaseWebActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Older callback that receives a plain URL string; the request overload below turns its URL
     * into a string, so the activity gets the same input either way.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return activity.shouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return activity.shouldOverrideUrlLoading(request.getUrl().toString())
                || super.shouldOverrideUrlLoading(webView, request);
    }
}
