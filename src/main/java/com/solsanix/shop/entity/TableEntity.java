/*
 * Holds a table row built from a list of goods values, a price string, a content string and a
 * number string, and carries it through a Parcel. The list is written with writeTypedList and
 * rebuilt with createTypedArrayList using GoodsValueEntity.CREATOR, followed by the three strings
 * in a fixed order.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TableEntity implements Parcelable {

    public List<GoodsValueEntity> mGoodsValueEntityList;
    /**
     * 价格
     */
    public String price;
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<GoodsValueEntity> getGoodsValueEntityList() {
        return mGoodsValueEntityList;
    }

    public void setGoodsValueEntityList(List<GoodsValueEntity> mGoodsValueEntityList) {
        this.mGoodsValueEntityList = mGoodsValueEntityList;
    }

    /**
     * Sets the list, price and content but not number, which stays null until setNumber is called;
     * the list is kept by reference, not copied.
     */
    public TableEntity(List<GoodsValueEntity> mGoodsValueEntityList, String price, String content) {
        this.mGoodsValueEntityList = mGoodsValueEntityList;
        this.price = price;
        this.content = content;

    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes elements without their class names, so reading back relies on the
        // matching CREATOR passed to createTypedArrayList; both sides must keep list, price,
        // content, number in this order.
        dest.writeTypedList(this.mGoodsValueEntityList);
        dest.writeString(this.price);
        dest.writeString(this.content);
        dest.writeString(this.number);
    }

    public TableEntity() {
    }

    public TableEntity(Parcel in) {
        this.mGoodsValueEntityList = in.createTypedArrayList(GoodsValueEntity.CREATOR);
        this.price = in.readString();
        this.content = in.readString();
        this.number = in.readString();
    }

    public static final Creator<TableEntity> CREATOR = new Creator<TableEntity>() {
        @Override
        public TableEntity createFromParcel(Parcel source) {
            return new TableEntity(source);
        }

        @Override
        public TableEntity[] newArray(int size) {
            return new TableEntity[size];
        }
    };
}
