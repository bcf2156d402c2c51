/*
 * A header cell whose value is narrowed to a String. Otherwise it behaves exactly like Cell,
 * including its fixed filter keyword.
 */
package com.solsanix.shop.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColumnHeader extends Cell {

    public ColumnHeader(@NonNull String id, @Nullable String content) {
        super(id, content);
    }
}
