/*
 * Base for a platform's authorization side: it keeps the ShareApi it serves and two authorization
 * listeners, and returns them through the AuthorizeDelegate getters.
 */
package share.core;

import app.auth.authorize.AuthorizeCallback;
import app.auth.authorize.AuthorizeDelegate;
import app.auth.authorize.AuthorizeListener;
import app.auth.authorize.PlatformBinder;
import app.auth.authorize.SsoAuthorizeDialog;
import app.auth.authorize.SsoHandler;

public abstract class PlatformBase implements AuthorizeDelegate {
	
	public AuthorizeListener session;
	public AuthorizeCallback store;
	public ShareApi engine;
	
	public PlatformBase(ShareApi config) {
		this.engine = config;
	}

	public void setSession(AuthorizeListener adapter) {
		this.session = adapter;
		// Assigning the field before binding means getCallback already returns the new listener
		// while the binder works with this object.
		PlatformBinder binder = new PlatformBinder();
		binder.setListener(session);
		binder.bind(this);
	}
	
	@Override
	public AuthorizeListener getCallback() {
		return session;
	}
	
	@Override
	public AuthorizeCallback getAuthListener() {
		return store;
	}
	
	@Override
	public ShareApi getConfig() {
		return engine;
	}

	public int getVersionCode() {
		return engine.getVersion();
	}

	public void setStore(AuthorizeCallback authListener) {
		store = authListener;
		// Setting the store does more than store it: it immediately creates an SsoAuthorizeDialog
		// with this callback and calls showFor on this object.
		SsoAuthorizeDialog dialog = new SsoAuthorizeDialog();
		dialog.setListener(authListener);
		dialog.showFor(this);
	}
	
	/** 默认不提供SSO授权处理对象，返回null */
	@Override
	public SsoHandler createSsoHelper(SsoAuthorizeDialog dialog) {
		return null;
	}
	
}
