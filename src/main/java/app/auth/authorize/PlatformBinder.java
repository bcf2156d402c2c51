/*
 * A one-screen authorisation flow that runs in three steps. onCreate builds the page and wires its
 * clients, then starts the cookie-clearing thread. That thread reports back through handleMessage,
 * which either loads the address it was given or ends the screen with an error. listener and
 * webClient are shared between these steps, and webClient must exist before any message arrives.
 */
package app.auth.authorize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import cn.sharesdk.framework.authorize.RegisterView;

/**
 * The web authorisation page of a platform: a title bar with a back button, a progress line and a
 * web view run by the delegate's WebAuthorizeClient. Cookies of earlier sign-ins are cleared off the
 * main thread (CookieClearThread), which then hands back the authorisation page's address to load,
 * or tells that there is no network.
 */
public class PlatformBinder extends AuthorizeDialog implements Handler.Callback {
	/**
	 * May stay null; handleMessage checks it before reporting an error.
	 */
	public AuthorizeListener listener;
	public RegisterView registerView;
	/**
	 * Set in onCreate before the cookie thread starts, so handleMessage can use it.
	 */
	public WebAuthorizeClient webClient;

	public void setListener(AuthorizeListener listener) {
		this.listener = listener;
	}

	/** Opens the page for the delegate's platform. */
	public void bind(AuthorizeDelegate delegate) {
		showFor(delegate);
	}

	/**
	 * Gives outside helpers the page's host activity, typed as a Context.
	 */
	public static Context contextOf(PlatformBinder binder) {
		return binder.activity;
	}

	public static Activity activityOf(PlatformBinder binder) {
		return binder.activity;
	}

	/**
	 * The steps run in order: the web client is set before content is shown, and the thread starts
	 * last, so its message never finds webClient unset.
	 */
	@Override
	public void onCreate() {
		registerView = new RegisterView(activity);
		registerView.getTitleLayout().getBtnBack().setOnClickListener(new BackClickListener(this));
		webClient = delegate.createWebHelper(this);
		WebView webView = registerView.getWebView();
		webView.setWebViewClient(webClient);
		webView.setWebChromeClient(new ProgressChromeClient(registerView, activity.getResources().getDisplayMetrics().widthPixels));
		activity.setContentView(registerView);
		new CookieClearThread(this).start();
	}

	/**
	 * Only messages with what == 2 act. With arg1 == 1 the page closes and the listener gets the
	 * no-network error. Any other arg1 means obj holds the address string to load.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 2) {
			if (msg.arg1 == 1) {
				finish();
				if (listener != null) {
					listener.onError(new Throwable("No network to authorise " + delegate.getPlatformName()));
				}
			} else {
				webClient.loadUrl((String) msg.obj);
			}
		}
		// Returning false also lets the Handler's own handleMessage see the message.
		return false;
	}
}
