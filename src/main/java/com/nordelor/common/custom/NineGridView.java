/*
 * Lays out adapter-made cells in a three-column grid of equal squares. setAdapter reuses, adds or
 * removes child views and wires each tap to its position; onMeasure sizes every cell from the
 * width, and onLayout places the cells row by row. Cells beyond MAX are never created. The click
 * listener is read when a cell is tapped, so it may be set before or after the adapter.
 */
package com.nordelor.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Up to nine pictures in rows of three square cells. An adapter makes each cell's view; a tap on a
 * cell is reported with its position.
 */
public class NineGridView extends ViewGroup {
    public static final int MAX = 9;
    public static final int COLUMNS = 3;

    public interface Adapter<T> {
        int getCount();

        T getItem(int position);

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private final int spacing;
    private Adapter<?> adapter;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A gap of 4dp between cells, both across and down, converted to pixels.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter gives count 0, so all cells are removed and getView is never called.
        int count = adapter == null ? 0 : Math.min(MAX, adapter.getCount());
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The current child at this index is offered for reuse; returning it keeps the view in
            // place.
            View cell = adapter.getView(i, old);
            if (cell != old) {
                if (old != null) removeViewAt(i);
                addView(cell, i);
            }
            final int position = i;
            // The listener is set again on every setAdapter, so a reused view reports its current
            // index.
            cell.setOnClickListener(v -> {
                if (onImageClickListener != null) onImageClickListener.onImageClick(position, v);
            });
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    /** The cells that are pictures, by position, as an image viewer takes them. */
    public SparseArray<ImageView> getImageViews() {
        SparseArray<ImageView> views = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Keys are child indexes, so a cell that is not an ImageView leaves a gap in the keys.
            if (getChildAt(i) instanceof ImageView) views.put(i, (ImageView) getChildAt(i));
        }
        return views;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 312px, no padding and spacing 12px give (312 - 24) / 3 = 96px per cell.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int exactly = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(exactly, exactly);
        // Height ignores heightMeasureSpec: four cells make two rows, 2 * 96 + 12 = 204px plus
        // vertical padding, while no cells give 0 with no padding added.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
