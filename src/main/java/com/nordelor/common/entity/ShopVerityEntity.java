/*
 * Carries a shop's number, name and status as three strings and makes them Parcelable so they can
 * be nested inside ShopStatusDetailsEntity. writeToParcel and the Parcel constructor must keep the
 * same field order, because a Parcel stores only values in sequence.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopVerityEntity implements Parcelable {

    public String shopNo;
    public String shopName;
    public String shopStatus;

    public String getShopName() {
        return shopName;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string may be null; writeString and readString carry a null through unchanged.
        dest.writeString(this.shopNo);
        dest.writeString(this.shopName);
        dest.writeString(this.shopStatus);
    }

    public ShopVerityEntity() {
    }

    public ShopVerityEntity(Parcel in) {
        this.shopNo = in.readString();
        this.shopName = in.readString();
        this.shopStatus = in.readString();
    }

    /**
     * Android looks up this static field when the type is read with readParcelable.
     */
    public static final Creator<ShopVerityEntity> CREATOR = new Creator<ShopVerityEntity>() {
        @Override
        public ShopVerityEntity createFromParcel(Parcel source) {
            return new ShopVerityEntity(source);
        }

        @Override
        public ShopVerityEntity[] newArray(int size) {
            return new ShopVerityEntity[size];
        }
    };
}
