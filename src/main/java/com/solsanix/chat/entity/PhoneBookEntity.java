/*
 * Contact row that extends BaseIndexPinyinBean and returns its name from the overridden getTarget.
 * It also carries a phone, nickname, picture, user number and an int status. As a Parcelable it
 * writes five strings and then the status int, and reads them back in that order.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelor.common.entity.BaseIndexPinyinBean;

public class PhoneBookEntity extends BaseIndexPinyinBean implements Parcelable {
    public String name;
    public String phone;
    public String nickName;
    public String headpicImg;
    public String userNo;

    public int status;

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getTarget() {
        // Returns name, not nickName, so the base class works from the contact's own name; a null
        // name is passed through as null.
        return name;
    }


    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.nickName);
        dest.writeString(this.headpicImg);
        dest.writeString(this.userNo);
        // Status is written last as an int, so the Parcel constructor must read it last with
        // readInt.
        dest.writeInt(this.status);
    }

    /**
     * Leaves every string null and status at 0.
     */
    public PhoneBookEntity() {
    }

    /**
     * Must mirror writeToParcel: five strings in the same order, then the int.
     */
    public PhoneBookEntity(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.nickName = in.readString();
        this.headpicImg = in.readString();
        this.userNo = in.readString();
        this.status = in.readInt();
    }

    /**
     * Must keep this exact public static final name so the platform can rebuild instances.
     */
    public static final Parcelable.Creator<PhoneBookEntity> CREATOR = new Parcelable.Creator<PhoneBookEntity>() {
        @Override
        public PhoneBookEntity createFromParcel(Parcel source) {
            return new PhoneBookEntity(source);
        }

        @Override
        public PhoneBookEntity[] newArray(int size) {
            return new PhoneBookEntity[size];
        }
    };
}
