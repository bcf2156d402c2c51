/*
 * Bundles five strings and the express id so that one Parcelable can carry them to the logistics
 * screen, and every field has a getter and a setter. writeToParcel writes the five strings first
 * and expressId last, and the protected Parcel constructor reads them back in that same order,
 * since a Parcel keeps only positions. Adding a field to one method but not the other shifts every
 * value after it.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the logistics screen shows of an order: its first goods and its parcel's express and
 * tracking number.
 */
public class LogisticeUiEntity implements Parcelable {

    public String imagePath;
    public String goodsName;
    public String spceDesc;
    public String expressName;
    public String trackingNumber;
    public int expressId;

    /**
     * Fields stay null and 0 until the setters run.
     */
    public LogisticeUiEntity() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpceDesc() {
        return spceDesc;
    }

    public void setSpceDesc(String spceDesc) {
        this.spceDesc = spceDesc;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        dest.writeString(this.goodsName);
        dest.writeString(this.spceDesc);
        dest.writeString(this.expressName);
        dest.writeString(this.trackingNumber);
        dest.writeInt(this.expressId);
    }

    /**
     * Reads the five strings before the int, mirroring writeToParcel exactly.
     */
    protected LogisticeUiEntity(Parcel in) {
        this.imagePath = in.readString();
        this.goodsName = in.readString();
        this.spceDesc = in.readString();
        this.expressName = in.readString();
        this.trackingNumber = in.readString();
        this.expressId = in.readInt();
    }

    /**
     * Rebuilds the entity from a Parcel through the protected constructor.
     */
    public static final Creator<LogisticeUiEntity> CREATOR = new Creator<LogisticeUiEntity>() {
        @Override
        public LogisticeUiEntity createFromParcel(Parcel source) {
            return new LogisticeUiEntity(source);
        }

        @Override
        public LogisticeUiEntity[] newArray(int size) {
            return new LogisticeUiEntity[size];
        }
    };
}
