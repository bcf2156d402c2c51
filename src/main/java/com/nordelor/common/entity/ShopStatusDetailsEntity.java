/*
 * Holds a shop application status record and lets it pass between Android components as a
 * Parcelable. The record has a nested ShopVerityEntity, a few counts and several identity and link
 * strings. writeToParcel and the Parcel constructor must handle the twelve fields in the same
 * order, because Parcel data carries no field names; CREATOR calls that constructor when a Parcel
 * is read back. The nested ShopStatusEnum turns the integer checkShopStatus into a named state by
 * ordinal position, and falls back to its first constant for any number it does not know.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopStatusDetailsEntity implements Parcelable {

    /**
     * Numeric status code that ShopStatusEnum.getShopStatusEnum maps to a state by matching it
     * against the constants' ordinals.
     */
    public int checkShopStatus;
    /**
     * Nested shop record, parcelled through its own writeToParcel; it may be null, and the Parcel
     * write and read calls carry a null through as null.
     */
    public ShopVerityEntity shopUserVO;
    public int shortVideoNum;
    public int followUserNum;
    public String userPhone;
    public String userIdCard;
    public String userRealName;
    public String taskStatus;
    public String tbPid;
    public String tbUrl;
    public String jdPid;
    public String jdUrl;

    public int getCheckShopStatus() {
        return checkShopStatus;
    }

    public int getFollowUserNum() {
        return followUserNum;
    }

    public String getJdPid() {
        return jdPid;
    }

    public String getJdUrl() {
        return jdUrl;
    }

    public ShopVerityEntity getShopUserVO() {
        return shopUserVO;
    }

    public int getShortVideoNum() {
        return shortVideoNum;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTbPid() {
        return tbPid;
    }

    public String getTbUrl() {
        return tbUrl;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setCheckShopStatus(int checkShopStatus) {
        this.checkShopStatus = checkShopStatus;
    }

    public void setFollowUserNum(int followUserNum) {
        this.followUserNum = followUserNum;
    }

    public void setJdPid(String jdPid) {
        this.jdPid = jdPid;
    }

    public void setJdUrl(String jdUrl) {
        this.jdUrl = jdUrl;
    }

    public void setShopUserVO(ShopVerityEntity shopUserVO) {
        this.shopUserVO = shopUserVO;
    }

    public void setShortVideoNum(int shortVideoNum) {
        this.shortVideoNum = shortVideoNum;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTbPid(String tbPid) {
        this.tbPid = tbPid;
    }

    public void setTbUrl(String tbUrl) {
        this.tbUrl = tbUrl;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads the same types in
        // exactly this order, so adding, removing or reordering a field here needs the same change
        // there, or every later field is read from the wrong position.
        dest.writeInt(this.checkShopStatus);
        dest.writeParcelable(this.shopUserVO, flags);
        dest.writeInt(this.shortVideoNum);
        dest.writeInt(this.followUserNum);
        dest.writeString(this.userPhone);
        dest.writeString(this.userIdCard);
        dest.writeString(this.userRealName);
        dest.writeString(this.taskStatus);
        dest.writeString(this.tbPid);
        dest.writeString(this.tbUrl);
        dest.writeString(this.jdPid);
        dest.writeString(this.jdUrl);
    }

    public ShopStatusDetailsEntity() {
    }

    public ShopStatusDetailsEntity(Parcel in) {
        this.checkShopStatus = in.readInt();
        // The ShopVerityEntity class loader lets the Parcel find that type's CREATOR when the
        // nested object is rebuilt.
        this.shopUserVO = in.readParcelable(ShopVerityEntity.class.getClassLoader());
        this.shortVideoNum = in.readInt();
        this.followUserNum = in.readInt();
        this.userPhone = in.readString();
        this.userIdCard = in.readString();
        this.userRealName = in.readString();
        this.taskStatus = in.readString();
        this.tbPid = in.readString();
        this.tbUrl = in.readString();
        this.jdPid = in.readString();
        this.jdUrl = in.readString();
    }

    public static final Creator<ShopStatusDetailsEntity> CREATOR = new Creator<ShopStatusDetailsEntity>() {
        @Override
        public ShopStatusDetailsEntity createFromParcel(Parcel source) {
            return new ShopStatusDetailsEntity(source);
        }

        @Override
        public ShopStatusDetailsEntity[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects for typed-array reads.
            return new ShopStatusDetailsEntity[size];
        }
    };

    /**
     * Constant order matters because getShopStatusEnum matches by ordinal: 0 is unApply, 1
     * applying, 2 applyFail and 3 apply. Inserting or moving a constant changes what every stored
     * code means.
     */
    public enum ShopStatusEnum {
        unApply,//未申请申请
        applying,//申请中
        applyFail,//申请失败
        apply;//申请成功

        public static ShopStatusEnum getShopStatusEnum(int ordinal) {
            // Linear scan of the four constants. For example 2 returns applyFail, while -1 or 4
            // match nothing and fall through to unApply, so callers never receive null.
            for (ShopStatusEnum shopStatusEnum : ShopStatusEnum.values()) {
                if (shopStatusEnum.ordinal() == ordinal) {
                    return shopStatusEnum;
                }
            }
            return unApply;
        }
    }
}
