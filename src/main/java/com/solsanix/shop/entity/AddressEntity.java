/*
 * A plain data holder: its public fields are read and written through getters and setters, and it
 * travels between Android components in a Parcel. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must list the same fields in the same order with the
 * same types. A new field has to go into both at the same position. isDefault is written as one
 * byte, 1 or 0, and any nonzero byte reads back as true.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery (or shop return) address from the server, passed between screens as a Parcelable.
 */
public class AddressEntity implements Parcelable {

    public int id;
    public String consignee;//收货人
    public String mobile;
    public int regionId;
    public String regionName;//地区名称路径
    public String address;//详细地址
    public boolean isDefault;

    /**
     * Leaves every field at 0, null or false for the setters to fill.
     */
    public AddressEntity() {
    }

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.address);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, consignee, mobile, regionId,
     * regionName, address, then the flag byte.
     */
    protected AddressEntity(Parcel in) {
        this.id = in.readInt();
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.regionId = in.readInt();
        this.regionName = in.readString();
        this.address = in.readString();
        this.isDefault = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild an AddressEntity, or an array of them, from a Parcel. The platform
     * looks this field up by the name CREATOR.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            // Allocates the array only, so every slot starts null.
            return new AddressEntity[size];
        }
    };
}
