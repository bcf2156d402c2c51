/*
 * Shows a single title text in a TableView header cell, laid out the same way as
 * TextTitleViewHolder.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsanix.shop.R;

public class TitleViewHolder extends com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder {

    @NonNull
    public final TextView titleView;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_titile);
    }

    /**
     * Re-measures after setting the text so the cell width follows the new title.
     */
    public void setTitle(@Nullable String title) {
        titleView.setText(title);
        titleView.requestLayout();
    }
}
