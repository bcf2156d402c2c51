// Stand-in for TableView (com.evrencoskun.tableview): a cell that can be told apart and sorted.
package com.evrencoskun.tableview.sort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ISortableModel {
    @NonNull
    String getId();

    @Nullable
    Object getContent();
}
