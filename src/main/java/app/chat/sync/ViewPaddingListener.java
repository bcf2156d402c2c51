/*
 * Keeps a view's bottom padding equal to a base amount plus the current keyboard height, checked
 * on each global layout pass. It stores the last seen visible window height in a caller-owned
 * single-slot array. It resets padding only when that height changes.
 */
package app.chat.sync;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 监听视图距离底部的高度变化，动态调整视图的padding。
 */
public final class ViewPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final Window window;
	
	public final int[] heights;
	
	/**
	 * Bottom padding to keep when no keyboard is shown. The keyboard height is added on top of it.
	 */
	public final int basePadding;
	
	public final View view; 
	
	public ViewPaddingListener(Window window, int[] heights, View view, int padding) {
		this.window = window;
		this.heights = heights;
		this.view = view;
		this.basePadding = padding;
	}

	@Override
	public void onGlobalLayout() {
		int height = WindowUtils.getVisibleHeight(window);
		
		// 不相等的时候才动态调整padding.
		if (heights[0] != height) {
			// Left, top and right padding are kept as they are. With basePadding 16 and a keyboard
			// of 600, the bottom becomes 616.
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 
					basePadding + WindowUtils.getKeyboardHeight(window));
			
			heights[0] = height;
		}
	}
}
