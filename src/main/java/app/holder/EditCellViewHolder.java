/*
 * Provides a view holder for an editable table cell. bind attaches a Cell and shows its data, and
 * the holder's CellTextWatcher copies later edits back into that Cell.
 */
package app.holder;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsanix.shop.R;
import com.solsanix.shop.entity.Cell;

public class EditCellViewHolder extends com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder {

    @NonNull
    public final EditText dataEdit;

    @NonNull
    public final LinearLayout container;

    public Cell cell;

    /**
     * One watcher per holder, added and removed around each bind.
     */
    private final CellTextWatcher textWatcher;

    public EditCellViewHolder(@NonNull View itemView) {
        super(itemView);

        textWatcher = new CellTextWatcher(this);

        dataEdit = itemView.findViewById(R.id.cell_edit_data);
        container = itemView.findViewById(R.id.cell_edit_container);
    }

    /**
     * Static accessor the watcher uses to reach the currently bound cell.
     */
    public static Cell getCell(EditCellViewHolder holder) {
        return holder.cell;
    }

    /**
     * Removing the watcher before setText keeps the programmatic text from being written back as
     * an edit. Re-adding it afterwards resumes tracking for the new cell.
     */
    public void bind(@Nullable Cell cell) {
        this.cell = cell;

        // 设置dataEdit的数据
        dataEdit.removeTextChangedListener(textWatcher);
        // Null data is shown as an empty field instead of the text "null".
        if (cell.getData() != null) {
            dataEdit.setText(String.valueOf(cell.getData()));
        } else {
            dataEdit.setText("");
        }

        dataEdit.addTextChangedListener(textWatcher);

        container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

        dataEdit.requestLayout();
    }

    /**
     * true allows integers only; false also allows a decimal point.
     */
    public void setNumeric(boolean numeric) {
        if (numeric) dataEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        else dataEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
