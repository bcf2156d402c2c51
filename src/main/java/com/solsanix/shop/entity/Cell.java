/*
 * Wraps one table cell value with a string id so a sortable, filterable TableView can sort on
 * getContent and filter on getFilterableKeyword.
 */
package com.solsanix.shop.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.sort.ISortableModel;
import com.evrencoskun.tableview.filter.IFilterableModel;

public class Cell implements IFilterableModel, ISortableModel {
    @NonNull
    public final String mId;
    @NonNull
    public final String mFilterKeyword;
    @Nullable
    public Object mData;

    public Cell(@NonNull String id, @Nullable Object data) {
        mId = id;
        mData = data;
        // The keyword is fixed here as String.valueOf(data). A null value therefore filters as the
        // text "null", and a later setData changes the content but not the keyword.
        mFilterKeyword = String.valueOf(data);
    }

    @Override
    @NonNull
    public String getId() {
        return mId;
    }

    @Override
    @Nullable
    public Object getContent() {
        return mData;
    }

    @Override
    @NonNull
    public String getFilterableKeyword() {
        return mFilterKeyword;
    }

    @Nullable
    public Object getData() {
        return mData;
    }

    public void setData(@Nullable Object data) {
        this.mData = data;
    }
}
