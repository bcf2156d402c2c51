package app.shop.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.activity.GoodsTypeAndValueActivity;

import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * Table listener whose cell and header hooks are all empty, so no tap on the table changes the
 * activity or its list (the cells are edited in place).
 */
public class GoodsTypeItemTouchCallback implements ITableViewListener {
    public final GoodsTypeAndValueActivity activity;

    public GoodsTypeItemTouchCallback(GoodsTypeAndValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder viewHolder, int column, int row) {

    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int column) {

    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int row) {

    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int column, int row) {

    }
}
