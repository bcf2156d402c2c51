package com.solsanix.shop.entity;

import b.b.H;
import b.b.I;

import i.n.a.b.e_2;
import i.n.a.i.g_2;

public class Cell implements g_2, e_2 {
    @H
    public final String mId;
    @H
    public final String mFilterKeyword;
    @I
    public Object mData;

    /**
     * The filter keyword is fixed here from the initial data. Null data gives the keyword "null".
     */
    public Cell(@H String id, @I Object data) {
        mId = id;
        mData = data;
        mFilterKeyword = String.valueOf(data);
    }

    @Override
    @H
    public String getId() {
        return mId;
    }

    @Override
    @I
    public Object getContent() {
        return mData;
    }

    @Override
    @H
    public String getFilterableKeyword() {
        return mFilterKeyword;
    }

    @I
    public Object getData() {
        return mData;
    }

    /**
     * Does not refresh mFilterKeyword, so filtering still matches the data given at construction.
     */
    public void setData(@I Object data) {
        this.mData = data;
    }
}
