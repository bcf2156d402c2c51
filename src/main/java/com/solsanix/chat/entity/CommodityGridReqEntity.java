/*
 * Holds the four string parameters of a commodity grid request (shop number, sort, category
 * number, search text) and carries them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel stores
 * values by position and not by name. CREATOR passes the Parcel to that constructor. Any field may
 * be null, and readString gives null back where null was written.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * class desc:   (请求实体类)商品网格请求参数
 */
public class CommodityGridReqEntity implements Parcelable {

    public String shopNo;
    public String sort;
    public String categoryNo;
    public String searchText;

    public CommodityGridReqEntity(String shopNo, String sort, String categoryNo, String searchText) {
        this.shopNo = shopNo;
        this.sort = sort;
        this.categoryNo = categoryNo;
        this.searchText = searchText;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getSort() {
        return sort;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is shopNo, sort, categoryNo, searchText, and the Parcel constructor
        // reads in this order. A new field must go into the same place on both sides, or every
        // later value is read into the wrong field.
        dest.writeString(this.shopNo);
        dest.writeString(this.sort);
        dest.writeString(this.categoryNo);
        dest.writeString(this.searchText);
    }

    /**
     * The no-argument constructor leaves every field null, for callers that fill it through the
     * setters.
     */
    public CommodityGridReqEntity() {}

    public CommodityGridReqEntity(Parcel in) {
        this.shopNo = in.readString();
        this.sort = in.readString();
        this.categoryNo = in.readString();
        this.searchText=in.readString();
    }

    public static final Creator<CommodityGridReqEntity> CREATOR = new Creator<CommodityGridReqEntity>() {
        @Override
        public CommodityGridReqEntity createFromParcel(Parcel source) {
            return new CommodityGridReqEntity(source);
        }

        @Override
        public CommodityGridReqEntity[] newArray(int size) {
            return new CommodityGridReqEntity[size];
        }
    };
}
