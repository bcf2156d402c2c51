/*
 * Base authorization page that is opened through showFor, which stores the delegate before
 * showing, while the two-argument show override throws.
 */
package app.auth.authorize;

import android.content.Context;
import android.content.Intent;

import app.util2.AppContext;
import lib.tools.base.BasePage;

public class AuthorizeDialog extends BasePage {
	public AuthorizeDelegate delegate;
	
	public void showFor(AuthorizeDelegate delegate){
		this.delegate = delegate;
		// Calls the superclass show directly, skipping the throwing override, with the application
		// context and no intent.
		super.show(AppContext.getContext(), null);
	}
	
	public AuthorizeDelegate getDelegate() {
		return this.delegate;
	}
	
	@Override
	public void show(Context context, Intent intent) {
		throw new RuntimeException("This method is deprecated, use show(AuthorizeHelper, Intent) instead");
	}
}
