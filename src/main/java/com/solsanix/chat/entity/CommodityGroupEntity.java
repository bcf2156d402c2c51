/*
 * Describes one category group of a shop's commodity list: a selection flag, shop number, category
 * name and number, a count and a sort value. It travels between components as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write the same six fields in the same order:
 * the boolean as one byte, then three strings, then two ints. CREATOR rebuilds single instances
 * and arrays for Android's Parcelable machinery. The select flag is plain mutable state that
 * callers change through setSelect.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * class desc:   分组商品列表的实体类
 */
public class CommodityGroupEntity implements Parcelable {

    public boolean select;
    public String shopNo;
    public String categoryName;
    public String categoryNo;
    public int count;
    public int sort;

    public CommodityGroupEntity(Parcel in) {
        // The boolean is rebuilt from the byte that writeToParcel wrote, and any non-zero byte
        // reads as true. Writing 1 gives true and writing 0 gives false.
        select = in.readByte() != 0;
        shopNo = in.readString();
        categoryName = in.readString();
        categoryNo = in.readString();
        count = in.readInt();
        sort = in.readInt();
    }

    public static final Creator<CommodityGroupEntity> CREATOR = new Creator<CommodityGroupEntity>() {
        @Override
        public CommodityGroupEntity createFromParcel(Parcel in) {
            return new CommodityGroupEntity(in);
        }

        @Override
        public CommodityGroupEntity[] newArray(int size) {
            return new CommodityGroupEntity[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public int getCount() {
        return count;
    }

    public String getShopNo() {
        return shopNo;
    }

    public int getSort() {
        return sort;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * A new object has select false, count and sort 0, and all three strings null.
     */
    public CommodityGroupEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // select is written as byte 1 or 0, and the Parcel constructor reads it back with a
        // non-zero test.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(shopNo);
        dest.writeString(categoryName);
        dest.writeString(categoryNo);
        dest.writeInt(count);
        dest.writeInt(sort);
    }
}
