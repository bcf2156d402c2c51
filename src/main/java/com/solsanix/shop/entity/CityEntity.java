/*
 * A region record carried in a Parcel in the fixed order id, name, parentId, lv, and the reading
 * constructor must keep that same order. Only id and name have getters; parentId and lv are read
 * as public fields.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One region (province, city, district...) of the region picker, as the server lists it by parent.
 */
public class CityEntity implements Parcelable {

    public int id;
    public String name;
    public int parentId;
    public int lv;//行政级别

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeInt(this.lv);
    }

    /**
     * Leaves all fields at 0 or null until they are filled directly.
     */
    public CityEntity() {
    }

    protected CityEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.lv = in.readInt();
    }

    /**
     * Platform hook that rebuilds a CityEntity from a Parcel.
     */
    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
