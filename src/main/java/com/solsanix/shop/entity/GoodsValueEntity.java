/*
 * Holds either a property value (valueId, valueName, pId, pn) or an image slot (localPath, url,
 * thumbnailUrl), and check marks whether it is chosen. All eight fields travel in one Parcel. The
 * Parcel constructor reads in exactly the order writeToParcel writes: two int and string pairs,
 * three strings, then check as one byte. A new field must go into both methods at the same place,
 * or every later field is read wrongly.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of a goods property (a colour, a size...), as the property's value JSON lists it, or an
 * image slot of a form: localPath is the picked file, url and thumbnailUrl what its upload returned.
 */
public class GoodsValueEntity implements Parcelable {
    public int valueId;
    public String valueName;
    public int pId;//属性id
    public String pn;//属性名称
    public String url;
    public String thumbnailUrl;
    public String localPath;
    public boolean check;

    public GoodsValueEntity() {
    }

    /**
     * Public, so any caller can read an instance from a Parcel positioned at its first field, not
     * only the CREATOR.
     */
    public GoodsValueEntity(Parcel in) {
        valueId = in.readInt();
        valueName = in.readString();
        pId = in.readInt();
        pn = in.readString();
        url = in.readString();
        thumbnailUrl = in.readString();
        localPath = in.readString();
        // Any nonzero byte reads as true.
        check = in.readByte() != 0;
    }

    public static final Creator<GoodsValueEntity> CREATOR = new Creator<GoodsValueEntity>() {
        @Override
        public GoodsValueEntity createFromParcel(Parcel in) {
            return new GoodsValueEntity(in);
        }

        @Override
        public GoodsValueEntity[] newArray(int size) {
            // Allocates the array only, so its slots stay null.
            return new GoodsValueEntity[size];
        }
    };

    public int getValueId() {
        return valueId;
    }

    public String getValueName() {
        return valueName;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only flips the flag on this instance; any other values in the same list keep their own
     * state.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(valueId);
        dest.writeString(valueName);
        dest.writeInt(pId);
        dest.writeString(pn);
        dest.writeString(url);
        dest.writeString(thumbnailUrl);
        dest.writeString(localPath);
        dest.writeByte(check ? (byte) 1 : (byte) 0);
    }
}
