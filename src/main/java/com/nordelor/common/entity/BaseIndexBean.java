/*
 * Base for list items shown under an index bar; the header text comes from baseIndexTag, and every
 * item asks for a header because isShowSuspension returns true.
 */
package com.nordelor.common.entity;

import androidx.room.Ignore;

import app.util2.indexbar.ISuspension;

public abstract class BaseIndexBean implements ISuspension {

    @Ignore
    public String baseIndexTag;

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /**
     * Returns this so the tag can be set inside a call chain.
     */
    @Ignore
    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
