/*
 * Receives an authorization's outcome: result values, cancellation, or failure.
 */
package app.auth.authorize;

import android.os.Bundle;

public interface AuthorizeCallback {
	void onComplete(Bundle values);
	void onCancel();
	void onFailure(Throwable t);
}
