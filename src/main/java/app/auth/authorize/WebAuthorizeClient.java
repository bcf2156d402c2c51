/*
 * WebView client base for web authorization. Subclasses load the URL, and this class turns a load
 * error into closing the host and reporting the error.
 */
package app.auth.authorize;

import android.webkit.WebView;

import share.core.ShareWebViewClient;

public abstract class WebAuthorizeClient extends ShareWebViewClient {
	public PlatformBinder host;
	public String platformName;
	public AuthorizeListener listener;
	
	public WebAuthorizeClient(PlatformBinder helper) {
		this.host = helper;
		// The platform name and callback are cached once, at construction.
		AuthorizeDelegate delegate = helper.getDelegate();
		this.platformName = delegate.getPlatformName();
		this.listener = delegate.getCallback();
	}
	
	public abstract void loadUrl(String url);
	
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.stopLoading();
        AuthorizeDelegate delegate = host.getDelegate();
		// Here the callback is read again from the delegate rather than taken from the cached
		// field.
		AuthorizeListener listener = delegate.getCallback();
		// The host finishes before the error is reported.
		this.host.finish();
		if (listener != null) {
			StringBuilder sb = new StringBuilder();
			// Message example: description "Host lookup failed", code -2 and URL x give "Host
			// lookup failed (-2): x".
			sb.append(description).append(" (").append(errorCode)
				.append("): ").append(failingUrl);
			listener.onError(new Throwable(sb.toString()));
		}
    }
}
