/*
 * WebChromeClient bound to a GoodsDetailsFragment whose progress override has an empty body, so
 * progress changes never reach the fragment.
 */
package app.listener;

import android.webkit.WebView;

import com.solsanix.shop.fragment.GoodsDetailsFragment;
import com.just.agentweb.WebChromeClient;

public class GoodsDetailsWebChromeClient extends WebChromeClient {

    public final GoodsDetailsFragment fragment;

    public GoodsDetailsWebChromeClient(final GoodsDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

}
