/*
 * Reports changes in soft keyboard height on each global layout pass. It keeps the last reported
 * height in the first slot of a caller-owned array. It calls the listener only when the new height
 * differs from that stored value, then stores the new one.
 */
package app.chat.sync;

import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 软键盘高度变化监听。
 */
public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final Window window;
	
	public final int[] heights;
	
	public final WindowUtils.HeightChangeListener listener;
	
	public KeyboardHeightListener(Window window, int[] heights, WindowUtils.HeightChangeListener listener) {
		this.window = window;
		this.heights = heights;
		this.listener = listener;
	}

	@Override
	public void onGlobalLayout() {
		int height = WindowUtils.getKeyboardHeight(window);
		// Comparing before calling keeps repeated layout passes at the same height from firing the
		// listener again.
		if (heights[0] != height) {
			listener.onHeightChanged(height);
			heights[0] = height;
		}
	}
}
