package com.solsanix.shop.entity;

import b.b.H;
import b.b.I;

public class ColumnHeader extends Cell {

    /**
     * The header text serves as both the content and the filter keyword.
     */
    public ColumnHeader(@H String id, @I String content) {
        super(id, content);
    }
}
