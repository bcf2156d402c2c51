/*
 * Parcelable filter with an age range, a wanted sex and an online-only flag. The age bounds and
 * the sex use Integer, so each can be left null. It moves between Android components by writing
 * its four values, then reading them back in the same fixed order.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here checks that minAge is at most maxAge.
 */
public class NearbyPeopleFilterEntity implements Parcelable {
    //当前范围最小年龄
    public Integer minAge;
    //当前范围最大年龄
    public Integer maxAge;
    //仅看在线的人
    public boolean onlySeeOnline;
    //想要看的性别
    public Integer wantSex;

    /**
     * Leaves the three Integer fields null and the flag false.
     */
    public NearbyPeopleFilterEntity() {
    }

    /**
     * Returns the boxed value; unboxing a null result into an int throws NullPointerException.
     */
    public Integer getMaxAge() {
        return maxAge;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public Integer getWantSex() {
        return wantSex;
    }

    public boolean isOnlySeeOnline() {
        return onlySeeOnline;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setOnlySeeOnline(boolean onlySeeOnline) {
        this.onlySeeOnline = onlySeeOnline;
    }

    public void setWantSex(Integer wantSex) {
        this.wantSex = wantSex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // minAge, maxAge and wantSex go through writeValue, so each may stay null.
        dest.writeValue(this.minAge);
        dest.writeValue(this.maxAge);
        // The flag goes out as a single byte, 1 for true and 0 for false, in third position,
        // between maxAge and wantSex.
        dest.writeByte(this.onlySeeOnline ? (byte) 1 : (byte) 0);
        dest.writeValue(this.wantSex);
    }

    public NearbyPeopleFilterEntity(Parcel in) {
        // Reads in the same order writeToParcel wrote; an unset age comes back null, and the flag
        // comes from a 0 or 1 byte.
        this.minAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.onlySeeOnline = in.readByte() != 0;
        this.wantSex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The platform finds this by the exact name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<NearbyPeopleFilterEntity> CREATOR = new Creator<NearbyPeopleFilterEntity>() {
        @Override
        public NearbyPeopleFilterEntity createFromParcel(Parcel source) {
            return new NearbyPeopleFilterEntity(source);
        }

        @Override
        public NearbyPeopleFilterEntity[] newArray(int size) {
            return new NearbyPeopleFilterEntity[size];
        }
    };
}
