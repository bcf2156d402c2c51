/*
 * Supplies an authorization flow's listeners, platform configuration, name and app key, and builds
 * its SSO handler or web client when asked.
 */
package app.auth.authorize;

import share.core.ShareApi;

public interface AuthorizeDelegate {
	public AuthorizeListener getCallback();
	public AuthorizeCallback getAuthListener();
	public ShareApi getConfig();
	public String getPlatformName();
	public String getAppKey();
	public SsoHandler createSsoHelper(SsoAuthorizeDialog dialog);
	public WebAuthorizeClient createWebHelper(PlatformBinder host);
}
