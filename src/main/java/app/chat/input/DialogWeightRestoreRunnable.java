/*
 * Posted by restoreContentHeight with a 200 ms delay. It sets the content weight back to 1,
 * undoing the zero weight set by lockContentHeight.
 */
package app.chat.input;

import android.widget.LinearLayout;

public class DialogWeightRestoreRunnable implements Runnable{
	public final DialogInputDetector owner;

	public DialogWeightRestoreRunnable(DialogInputDetector inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void run() {
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) DialogInputDetector.getContentView(owner).getLayoutParams();
		p.weight = 1.0f;
	}
}
