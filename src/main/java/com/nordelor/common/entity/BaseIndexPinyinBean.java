/*
 * Extends the indexed item with a pinyin string and an abstract getTarget that supplies the text
 * to index. isNeedToPinyin returns true unless a subclass overrides it, and Room ignores both new
 * members.
 */
package com.nordelor.common.entity;

import androidx.room.Ignore;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    @Ignore
    public String baseIndexPinyin;

    @Ignore
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    @Ignore
    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }
}
