// Stand-in for TableView (com.evrencoskun.tableview): shows its adapter's table as a grid, the corner
// and column headers on top, each row's header on its left, scrolling both ways, every column as
// wide as its widest view. Taps go to the table listener.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.ArrayList;
import java.util.List;

public class TableView extends FrameLayout {
    private static final int KIND_COLUMN_HEADER = 1, KIND_ROW_HEADER = 2, KIND_CELL = 3;
    private final LinearLayout grid;
    private AbstractTableAdapter adapter;
    private ITableViewListener listener;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(grid);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter tableAdapter) {
        adapter = tableAdapter;
        adapter.setTableView(this);
        refresh();
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        listener = tableViewListener;
    }

    /** Makes every view of the table again from the adapter's items. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        grid.removeAllViews();
        if (adapter == null) return;
        List<Object> columnHeaders = adapter.getColumnHeaderItems();
        List<Object> rowHeaders = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();
        List<List<View>> columns = new ArrayList<>();

        LinearLayout header = row();
        header.addView(adapter.onCreateCornerView(header));
        for (int c = 0; c < columnHeaders.size(); c++) {
            AbstractViewHolder holder = create(KIND_COLUMN_HEADER, header, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(c), c);
            final int column = c;
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onColumnHeaderClicked(holder, column);
            });
            header.addView(holder.itemView);
            column(columns, c).add(holder.itemView);
        }
        grid.addView(header);

        View corner = header.getChildAt(0);
        List<View> rowHeaderViews = new ArrayList<>();
        rowHeaderViews.add(corner);
        for (int r = 0; r < cells.size(); r++) {
            LinearLayout line = row();
            final int rowPosition = r;
            AbstractViewHolder rowHolder = create(KIND_ROW_HEADER, line, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(rowHolder, r < rowHeaders.size() ? rowHeaders.get(r) : null, r);
            rowHolder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onRowHeaderClicked(rowHolder, rowPosition);
            });
            line.addView(rowHolder.itemView);
            rowHeaderViews.add(rowHolder.itemView);
            List<Object> items = cells.get(r);
            for (int c = 0; c < items.size(); c++) {
                final int column = c;
                AbstractViewHolder holder = create(KIND_CELL, line, adapter.getCellItemViewType(c));
                adapter.onBindCellViewHolder(holder, items.get(c), c, r);
                // A tap here only reaches the listener; nothing is marked selected, while the
                // library highlights the tapped cell and its headers.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) listener.onCellClicked(holder, column, rowPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    if (listener != null) listener.onCellLongPressed(holder, column, rowPosition);
                    return listener != null;
                });
                line.addView(holder.itemView);
                column(columns, c).add(holder.itemView);
            }
            grid.addView(line);
        }
        columns.add(0, rowHeaderViews);
        for (List<View> views : columns) alignWidths(views);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static List<View> column(List<List<View>> columns, int index) {
        while (columns.size() <= index) columns.add(new ArrayList<>());
        return columns.get(index);
    }

    /** Gives the views of one column the width of the widest of them. */
    private static void alignWidths(List<View> views) {
        int width = 0;
        for (View view : views) {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, view.getMeasuredWidth());
        }
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            view.setLayoutParams(new LinearLayout.LayoutParams(width, params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        }
    }

    /** A holder made by the adapter through RecyclerView's own path, so it knows its view type. */
    private AbstractViewHolder create(int kind, ViewGroup parent, int viewType) {
        RecyclerView.Adapter<AbstractViewHolder> creator = new RecyclerView.Adapter<AbstractViewHolder>() {
            @NonNull
            @Override
            public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup p, int type) {
                switch (kind) {
                    case KIND_COLUMN_HEADER:
                        return adapter.onCreateColumnHeaderViewHolder(p, type);
                    case KIND_ROW_HEADER:
                        return adapter.onCreateRowHeaderViewHolder(p, type);
                    default:
                        return adapter.onCreateCellViewHolder(p, type);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        return creator.createViewHolder(parent, viewType);
    }
}
