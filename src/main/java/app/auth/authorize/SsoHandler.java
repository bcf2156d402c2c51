/*
 * Base for a platform's SSO flow, bound to an SsoAuthorizeDialog. Subclasses implement start and
 * may override the empty result and new-intent hooks.
 */
package app.auth.authorize;

import android.content.Intent;

public abstract class SsoHandler {
	public int requestCode;
	public SsoAuthorizeDialog dialog;
	public AuthorizeCallback listener;
	public SsoHandler(SsoAuthorizeDialog dialog) {
		this.dialog = dialog;
		// Reads the auth listener from the dialog's delegate, so the dialog needs its delegate
		// before construction.
		this.listener = dialog.getDelegate().getAuthListener();
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public abstract void start();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}
}
