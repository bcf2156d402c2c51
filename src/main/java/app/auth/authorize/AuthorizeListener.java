/*
 * Receives authorization outcomes: result values, an error, or cancellation.
 */
package app.auth.authorize;

import android.os.Bundle;

public interface AuthorizeListener {
	void onComplete(Bundle values);
	void onError(Throwable t);
	void onCancel();
}
