// Stand-in for TableView (com.evrencoskun.tableview): a cell with the text filters match against.
package com.evrencoskun.tableview.filter;

import androidx.annotation.NonNull;

public interface IFilterableModel {
    @NonNull
    String getFilterableKeyword();
}
