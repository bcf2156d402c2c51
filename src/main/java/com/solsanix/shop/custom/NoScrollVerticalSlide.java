/*
 * Switches between its first two children by visibility rather than by scrolling: showPage makes
 * one child VISIBLE and every other child GONE, and a vertical drag past the touch slop flips the
 * page. onInterceptTouchEvent takes a gesture from the children only when the shown page can
 * scroll no further in the drag's direction, and onTouchEvent then makes the switch. The two touch
 * methods share page and downY, and downY is recorded on each ACTION_DOWN.
 */
package com.solsanix.shop.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Two pages stacked vertically, one shown at a time: dragging up at the end of the first page shows
 * the second, dragging down at the top of the second goes back. The slide can be switched off (while
 * the first page shows something else than its first tab).
 */
public class NoScrollVerticalSlide extends FrameLayout {

    public interface OnSlideListener {
        /** Back on the first page. */
        void onSlideReset();

        /** The page now shown: 0 the first, 1 the second. */
        void onScrollEnabledChanged(int newState);
    }

    /**
     * When false, interception is refused, so the children keep every gesture and dragging cannot
     * change the page; showPage still works.
     */
    private boolean slideAble = true;
    private int page = 0;
    private float downY;
    /**
     * Distance in pixels that a finger must travel before a drag counts, scaled to the screen
     * density.
     */
    private final int touchSlop;
    private OnSlideListener listener;

    public NoScrollVerticalSlide(Context context) {
        this(context, null);
    }

    public NoScrollVerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVerticalSlideAble(boolean slideAble) {
        this.slideAble = slideAble;
    }

    public void setOnShowNextPageListener(OnSlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts with only the first child visible. A listener set after inflation misses this
        // first report.
        showPage(0);
    }

    /** Shows the first (0) or second (1) page. */
    public void showPage(int page) {
        this.page = page;
        // Children from index 2 on are always hidden, and a page value other than 0 or 1 hides
        // every child.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
        if (listener != null) {
            // onSlideReset fires only for page 0, and always before onScrollEnabledChanged.
            if (page == 0) listener.onSlideReset();
            listener.onScrollEnabledChanged(page);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideAble || getChildCount() < 2) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View current = getChildAt(page);
            // Example: with a slop of 16, an upward drag from y 500 to 480 gives dy -20 and takes
            // the gesture once the first page cannot scroll further down.
            if (page == 0 && dy < -touchSlop && !current.canScrollVertically(1)) return true;
            if (page == 1 && dy > touchSlop && !current.canScrollVertically(-1)) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Both MOVE and UP switch the page, so the change happens mid-drag as soon as dy passes
        // the slop. After that the sign test fails for the new page, so the switch is not repeated
        // within the same drag.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE || ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (page == 0 && dy < -touchSlop) showPage(1);
            else if (page == 1 && dy > touchSlop) showPage(0);
            return true;
        }
        // Claiming ACTION_DOWN keeps the rest of a gesture that reaches this view directly coming
        // here.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
    }
}
