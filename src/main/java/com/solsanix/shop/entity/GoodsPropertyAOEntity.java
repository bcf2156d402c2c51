/*
 * A tree node: each GoodsPropertyAOEntity holds id and text fields, a checked flag and a child
 * list v of the same type, and parcels its whole subtree recursively. writeToParcel and the Parcel
 * constructor must keep the same field order, with the child list written before checked.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsPropertyAOEntity implements Parcelable {

    public int pid;
    public String pn;
    public int vid;
    public String vn;
    public String vimg;
    /**
     * Children of the same type. Null and empty are both allowed and survive a parcel round trip
     * as null and empty.
     */
    public List<GoodsPropertyAOEntity> v;
    /**
     * Mutable state that is parceled too, so a value set before the object is passed on arrives
     * set on the other side.
     */
    public boolean checked;

    public GoodsPropertyAOEntity(){

    }

    public int getPid() {
        return pid;
    }

    public String getPn() {
        return pn;
    }

    public List<GoodsPropertyAOEntity> getV() {
        return v;
    }

    public int getVid() {
        return vid;
    }

    public String getVimg() {
        return vimg;
    }

    public String getVn() {
        return vn;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setV(List<GoodsPropertyAOEntity> v) {
        this.v = v;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setVimg(String vimg) {
        this.vimg = vimg;
    }

    public void setVn(String vn) {
        this.vn = vn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pid);
        dest.writeString(this.pn);
        dest.writeInt(this.vid);
        dest.writeString(this.vn);
        dest.writeString(this.vimg);
        // Recurses: each child writes its own fields and children first, so this node's checked
        // byte sits after the whole subtree in the parcel. The constructor reads it at that same
        // place.
        dest.writeTypedList(this.v);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public GoodsPropertyAOEntity(Parcel in) {
        this.pid = in.readInt();
        this.pn = in.readString();
        this.vid = in.readInt();
        this.vn = in.readString();
        this.vimg = in.readString();
        // Uses this class's own CREATOR for each child, mirroring the recursive write; nesting
        // depth depends only on the data.
        this.v = in.createTypedArrayList(GoodsPropertyAOEntity.CREATOR);
        this.checked = in.readByte() != 0;
    }

    public static final Creator<GoodsPropertyAOEntity> CREATOR = new Creator<GoodsPropertyAOEntity>() {
        @Override
        public GoodsPropertyAOEntity createFromParcel(Parcel source) {
            return new GoodsPropertyAOEntity(source);
        }

        @Override
        public GoodsPropertyAOEntity[] newArray(int size) {
            return new GoodsPropertyAOEntity[size];
        }
    };
}
