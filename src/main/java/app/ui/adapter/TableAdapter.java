/*
 * Adapts spec-combination data to a table view: column headers, numbered row headers and a cell
 * grid. The column count comes from the TableDataBuilder, which buildColumnHeaders must have set
 * before the table asks for cell types. The last two columns hold price and inventory and use
 * editable cells; every earlier column uses read-only text cells.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsanix.shop.R;
import com.solsanix.shop.entity.Cell;
import com.solsanix.shop.entity.ColumnHeader;
import com.solsanix.shop.entity.RowHeader;

import app.holder.CellViewHolder;
import app.holder.EditCellViewHolder;
import app.holder.TextTitleViewHolder;
import app.holder.TitleViewHolder;

public class TableAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    /**
     * View type for read-only spec cells; it matches the default branch in both create and bind.
     */
    public static final int TYPE_TEXT = 1;
    /**
     * View type for the editable price and inventory cells.
     */
    public static final int TYPE_EDIT = 2;

    /**
     * Shared with whoever builds the data, so columnCount read here is the value the builder's
     * last buildColumnHeaders call left.
     */
    public TableDataBuilder helper;

    public TableAdapter(@NonNull TableDataBuilder helper) {
        this.helper = helper;
    }

    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup parent) {
        //左上角区域
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_rv_table_corner, parent, false);
    }

    //行头
    @Override
    @NonNull
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_rv_table_row_header, parent, false);
        return new TextTitleViewHolder(view);
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        // Row headers all use one view type and one holder.
        return 0;
    }

    //列头
    @Override
    @NonNull
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_rv_table_column_header, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        // Column headers all use one view type and one holder.
        return 0;
    }

    @Override
    public int getCellItemViewType(int column) {
        // Example: with two specs, columnCount is 4, so columns 0 and 1 are TYPE_TEXT and columns
        // 2 and 3 are TYPE_EDIT. Before any headers are built, columnCount is 0, the test is
        // column < -2 and every column becomes editable.
        if (column < (helper.columnCount - 2)) {
            //根据列头列数选择生成不可编辑单元格
            return TYPE_TEXT;
        } else {

            return TYPE_EDIT;
        }
    }

    @NonNull
    @Override
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        timber.log.Timber.e(" onCreateCellViewHolder has been called");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder viewHolder;
        View view;
        // Any type other than TYPE_EDIT, including TYPE_TEXT, gets the text layout, so the casts
        // in onBindCellViewHolder line up with the holders made here.
        switch (viewType) {
            case TYPE_EDIT:
                view = inflater.inflate(R.layout.shop_rv_table_edit, parent, false);
                viewHolder = new EditCellViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.shop_rv_table_text, parent, false);
                viewHolder =  new CellViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindCellViewHolder(@NonNull com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder viewHolder,
                  @Nullable Cell cell,
                  int column,
                  int row) {
        // The holder's own view type, not the column, decides the cast, so each holder is bound as
        // the class it was created as.
        switch (viewHolder.getItemViewType()) {
            case TYPE_TEXT:
            default:
                CellViewHolder holder = (CellViewHolder) viewHolder;
                holder.bind(cell);
                break;
            case TYPE_EDIT:
                EditCellViewHolder holder2 = (EditCellViewHolder) viewHolder;
                holder2.bind(cell);
                // Price, in the second-to-last column, is set non-numeric; inventory, in the last
                // column, numeric. For columnCount 4 that is columns 2 and 3.
                if (column == helper.columnCount - 2) {
                    //价格
                    holder2.setNumeric(false);
                } else if (column == helper.columnCount - 1) {
                    //库存
                    holder2.setNumeric(true);
                }
        }
    }

    @Override
    public void onBindColumnHeaderViewHolder(@NonNull com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder viewHolder, @Nullable ColumnHeader header, int position) {
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        // String.valueOf shows whatever object the header holds; a null header would throw here.
        holder.setTitle(String.valueOf(header.getData()));
    }

    @Override
    public void onBindRowHeaderViewHolder(@NonNull com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder viewHolder, @Nullable RowHeader header, int position) {
        TextTitleViewHolder holder = (TextTitleViewHolder) viewHolder;
        holder.setTitle(String.valueOf(header.getData()));
    }
}
