/*
 * Pairs an area code string with an area name string and makes the pair Parcelable, so it can be
 * passed in an Intent or Bundle. writeToParcel writes areaCode and then areaName, and the Parcel
 * constructor reads them back in that order, so both must change together. The no-arg constructor
 * leaves both fields null until the setters run.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaEntity implements Parcelable {

    public String areaCode;
    public String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
    }

    public AreaEntity() {
    }

    public AreaEntity(Parcel in) {
        this.areaCode = in.readString();
        this.areaName = in.readString();
    }

    public static final Parcelable.Creator<AreaEntity> CREATOR = new Parcelable.Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel source) {
            return new AreaEntity(source);
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };
}
