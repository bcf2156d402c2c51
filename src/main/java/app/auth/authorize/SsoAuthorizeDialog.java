/*
 * SSO version of the authorization dialog. On creation it asks the delegate for an SSO handler and
 * starts it, then forwards activity results and new intents to that handler.
 */
package app.auth.authorize;

import android.content.Intent;

public class SsoAuthorizeDialog extends AuthorizeDialog {
	public SsoHandler ssoHandler;
	public AuthorizeCallback listener;

	public void setListener(AuthorizeCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate() {
		// The delegate must already have been set by showFor, because createSsoHelper is called on
		// it here.
		this.ssoHandler = delegate.createSsoHelper(this);
		if (this.ssoHandler == null) {
			// Without a handler the dialog closes, and the callback, when present, gets an error
			// naming the platform from the config.
			finish();
			AuthorizeListener authListener = delegate.getCallback();
			if (authListener != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("Failed to start SSO for ")
						.append(delegate.getConfig().getName());
				authListener.onError(new Throwable(sb.toString()));
			}
		} else {
			// The request code is stored before start runs, so it is in place for the handler.
			this.ssoHandler.setRequestCode(32973);
			this.ssoHandler.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both forwarders rely on onCreate having produced a handler.
		this.ssoHandler.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		this.ssoHandler.onNewIntent(intent);
	}
}
