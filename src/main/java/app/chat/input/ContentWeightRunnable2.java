/*
 * Runnable that sets the owner's content view LinearLayout weight back to 1, so the view fills the
 * leftover space again.
 */
package app.chat.input;

import android.widget.LinearLayout;

public class ContentWeightRunnable2 implements Runnable{
	public final ChatInputView owner;

	public ContentWeightRunnable2(ChatInputView inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void run() {
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ChatInputView.getContentView(owner).getLayoutParams();
		p.weight = 1.0f;
	}
}
