/*
 * Adds a gap of half a density-independent pixel below each RecyclerView item by setting only the
 * bottom offset.
 */
package app.chat.sync;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppContext;

/**
 * Leaves a half-dp gap below every item.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public int dividerHeight = AppContext.dp2px(.5f);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, top and right stay zero, so items are spaced only vertically.
        outRect.set(0, 0, 0, dividerHeight);
    }
}
