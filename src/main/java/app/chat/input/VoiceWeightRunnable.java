/*
 * Runnable that sets EmotionDetectorBuilder's content view weight back to 1 so it fills leftover
 * space again.
 */
package app.chat.input;

import android.widget.LinearLayout;

public class VoiceWeightRunnable implements Runnable{
	public final EmotionDetectorBuilder owner;

	public VoiceWeightRunnable(EmotionDetectorBuilder inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void run() {
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) EmotionDetectorBuilder.getContentView(owner).getLayoutParams();
		p.weight = 1.0f;
	}
}
