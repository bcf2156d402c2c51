/*
 * A choice record whose checked flag changes through setChecked, while id and name are read-only
 * through getters. The flag is written to the Parcel as one byte, 1 or 0. The Parcel constructor
 * reads id, name, then checked, the same order writeToParcel uses.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named choice of the goods form (unit, invoice type, stock mode) and whether it is ticked.
 */
public class IdNameEntity implements Parcelable {
    public int id;
    public String name;
    public boolean checked;

    public IdNameEntity() {
    }

    /**
     * Reads from the Parcel's current position, so the Parcel must be positioned where
     * writeToParcel started writing.
     */
    public IdNameEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        checked = in.readByte() != 0;
    }

    public static final Creator<IdNameEntity> CREATOR = new Creator<IdNameEntity>() {
        @Override
        public IdNameEntity createFromParcel(Parcel in) {
            return new IdNameEntity(in);
        }

        @Override
        public IdNameEntity[] newArray(int size) {
            return new IdNameEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this instance; other choices in the same list are left as they are.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }
}
