/*
 * Shows a table cell's data as read-only text in a view holder for the TableView library.
 */
package app.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsanix.shop.R;
import com.solsanix.shop.entity.Cell;

public class CellViewHolder extends com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder {

    @NonNull
    public final TextView valueView;
    @NonNull
    public final LinearLayout container;

    public CellViewHolder(@NonNull View itemView) {
        super(itemView);

        valueView = itemView.findViewById(R.id.cell_data);
        container = itemView.findViewById(R.id.cell_container);
    }

    /**
     * getData is called on cell directly, so a cell must be passed. Null data is shown as the text
     * "null".
     */
    public void bind(@Nullable Cell cell) {
        valueView.setText(String.valueOf(cell.getData()));
        // Setting the container to wrap content lets each cell size itself to its text.
        container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

        valueView.requestLayout();
    }
}
