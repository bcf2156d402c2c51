/*
 * Reserves space above each group's first row in getItemOffsets and paints the title into that
 * space in onDraw. Both rely on isGroupStart, which maps an adapter position to a data index by
 * subtracting headerCount. data and headerCount can change, and offsets are only read at layout,
 * so the list must be laid out again after setData or setHeaderCount.
 */
package app.util2.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util2.indexbar.ISuspension;

/**
 * Draws a title bar with the group tag (an index letter) above the first row of each group of an
 * indexed list. Adapter positions are offset by the adapter's header views (setHeaderCount).
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspension> data;
    private int headerCount;
    private final int titleHeight;
    private final int padding;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupItemDecoration(Context context, List<? extends ISuspension> data) {
        this.data = data;
        // 28dp in pixels: at density 3 this is 84, so padding, the title text's left inset, is 42.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        padding = titleHeight / 2;
        background.setColor(0xFFF2F2F2);
        text.setColor(0xFF666666);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public GroupItemDecoration setData(List<? extends ISuspension> data) {
        this.data = data;
        return this;
    }

    public GroupItemDecoration setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

    /** True when the row at this adapter position starts a group that shows a title. */
    public boolean isGroupStart(int adapterPosition) {
        // With headerCount 1, adapter position 3 is data index 2, which starts a group when its
        // tag differs from index 1's. Header rows and NO_POSITION (-1) give a negative index and
        // return false.
        int i = adapterPosition - headerCount;
        if (data == null || i < 0 || i >= data.size() || !data.get(i).isShowSuspension() || data.get(i).getSuspensionTag() == null) {
            return false;
        }
        // A null tag on the previous row never equals this one, so this row starts a group.
        return i == 0 || !data.get(i).getSuspensionTag().equals(data.get(i - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The top offset opens the gap that onDraw fills; other rows get no offset.
        outRect.set(0, isGroupStart(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so titles are painted for visible rows alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(position)) continue;
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            // The baseline centres the text: with titleHeight 84 and text size 42, it sits 21 px
            // above the row top, less the font's descent.
            c.drawText(data.get(position - headerCount).getSuspensionTag(), parent.getPaddingLeft() + padding,
                    bottom - (titleHeight - text.getTextSize()) / 2 - text.descent(), text);
        }
    }
}
