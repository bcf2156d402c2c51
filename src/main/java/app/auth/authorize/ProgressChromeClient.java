/*
 * Sets a progress bar's width and visibility from the WebView's load progress.
 */
package app.auth.authorize;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.authorize.RegisterView;

public class ProgressChromeClient extends WebChromeClient {
	public final RegisterView registerView;
	public final int maxWidth;
	public ProgressChromeClient(RegisterView registerView, int maxWidth) {
		this.registerView = registerView;
		this.maxWidth = maxWidth;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The cast requires that the view returned by RegisterView.a sits in a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) RegisterView.a(this.registerView).getLayoutParams();
		// Multiplying before dividing keeps integer precision: maxWidth 720 at progress 35 gives
		// 720*35/100 = 252 pixels.
		lp.width = (maxWidth * newProgress / 100);
		RegisterView.a(this.registerView).setLayoutParams(lp);
		// Shown only strictly between 0 and 100, so it is hidden before loading starts and once
		// loading completes.
		if (newProgress > 0 && newProgress < 100) {
			RegisterView.a(this.registerView).setVisibility(View.VISIBLE);
		} else {
			RegisterView.a(this.registerView).setVisibility(View.GONE);
		}
	}
}
