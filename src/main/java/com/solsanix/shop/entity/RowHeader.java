/*
 * A Cell subtype that adds nothing but forwards non-null data and a nullable color to Cell.
 */
package com.solsanix.shop.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowHeader extends Cell {
    public RowHeader(@NonNull String data, @Nullable String color) {
        super(data, color);
    }
}
