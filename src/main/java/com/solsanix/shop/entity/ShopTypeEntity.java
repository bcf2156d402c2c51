/*
 * Holds one shop type with an id, a name, a name path and a child flag, supporting value equality
 * and Parcel transport. equals and hashCode both use all four fields, and writeToParcel and the
 * Parcel constructor share one field order.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ShopTypeEntity implements Parcelable {
    /**
     * 唯一编号
     */
    public int id;
    public String name;
    public String namePath;
    public boolean haveChild;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePath() {
        return namePath;
    }

    public void setNamePath(String namePath) {
        this.namePath = namePath;
    }

    public boolean isHaveChild() {
        return haveChild;
    }

    public void setHaveChild(boolean haveChild) {
        this.haveChild = haveChild;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ShopTypeEntity.class != o.getClass()) {
            return false;
        }
        ShopTypeEntity that = (ShopTypeEntity) o;
        return id == that.id &&
                haveChild == that.haveChild &&
                Objects.equals(name, that.name) &&
                Objects.equals(namePath, that.namePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, namePath, haveChild);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.namePath);
        dest.writeByte(this.haveChild ? (byte) 1 : (byte) 0);
    }

    public ShopTypeEntity() {
    }

    public ShopTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.namePath = in.readString();
        this.haveChild = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShopTypeEntity> CREATOR = new Parcelable.Creator<ShopTypeEntity>() {
        @Override
        public ShopTypeEntity createFromParcel(Parcel source) {
            return new ShopTypeEntity(source);
        }

        @Override
        public ShopTypeEntity[] newArray(int size) {
            return new ShopTypeEntity[size];
        }
    };
}
