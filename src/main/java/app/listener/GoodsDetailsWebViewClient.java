/*
 * WebViewClient bound to a GoodsDetailsFragment whose page-started override has an empty body, so
 * page starts do nothing in the fragment.
 */
package app.listener;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.solsanix.shop.fragment.GoodsDetailsFragment;
import com.just.agentweb.WebViewClient;

public class GoodsDetailsWebViewClient extends WebViewClient {

    public final GoodsDetailsFragment fragment;

    public GoodsDetailsWebViewClient(final GoodsDetailsFragment _gd) {
        fragment = _gd;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

}
