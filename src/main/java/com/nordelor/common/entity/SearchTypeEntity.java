/*
 * Adds getSearchType to the list adapter's item-type contract.
 */
package com.nordelor.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface SearchTypeEntity  extends MultiItemEntity {
    public int getSearchType();
}
