/*
 * Answers each click by starting a new BackKeyThread, which reaches the host through this
 * listener's host field.
 */
package app.auth.authorize;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
	public final PlatformBinder host;

	public BackClickListener(PlatformBinder h) {
		this.host = h;
	}

	public void onClick(View v) {
		new BackKeyThread(this).start();
	}
}
