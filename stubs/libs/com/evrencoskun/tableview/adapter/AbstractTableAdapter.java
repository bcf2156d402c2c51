// Stand-in for TableView (com.evrencoskun.tableview): the data of a table (column headers, row
// headers, rows of cells) and the app's hooks that make and bind their views.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * setAllItems keeps the lists it is given, replaces a null with an empty list so the getters never
 * return null, and refreshes the table when one is attached. getCellColumnItems skips rows too
 * short for the column: rows [a,b] and [c] with column 1 give [b]. Each view-type hook returns 0.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    protected List<CH> mColumnHeaderItems = new ArrayList<>();
    protected List<RH> mRowHeaderItems = new ArrayList<>();
    protected List<List<C>> mCellItems = new ArrayList<>();
    private TableView mTableView;

    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    public void setAllItems(@Nullable List<CH> columnHeaderItems, @Nullable List<RH> rowHeaderItems, @Nullable List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems == null ? new ArrayList<>() : columnHeaderItems;
        mRowHeaderItems = rowHeaderItems == null ? new ArrayList<>() : rowHeaderItems;
        mCellItems = cellItems == null ? new ArrayList<>() : cellItems;
        if (mTableView != null) mTableView.refresh();
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return mCellItems;
    }

    /** The cells of one column, top to bottom. */
    public List<C> getCellColumnItems(int columnPosition) {
        List<C> column = new ArrayList<>();
        for (List<C> row : mCellItems) {
            if (columnPosition < row.size()) column.add(row.get(columnPosition));
        }
        return column;
    }

    @NonNull
    public abstract View onCreateCornerView(@NonNull ViewGroup parent);

    @NonNull
    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable CH columnHeaderItemModel, int columnPosition);

    @NonNull
    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable RH rowHeaderItemModel, int rowPosition);

    @NonNull
    public abstract AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable C cellItemModel, int columnPosition, int rowPosition);

    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    public int getCellItemViewType(int position) {
        return 0;
    }
}
