/*
 * Carries a user's phone number, real name, ID card value, editability flag and certification
 * status, and moves them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: CREATOR calls that constructor, which reads the five values back in
 * exactly the order they were written. Any added field must take the same position on both sides.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RealUserInfoEntity  implements Parcelable {
    /**
     * Defaults to true, so objects built by either non-Parcel constructor stay editable unless
     * told otherwise.
     */
    public boolean editAble=true;//是否可以修改
    public String userPhone;//用户手机号
    public String userRealName;//用户真实姓名
    public String userIdCard;
    /**
     * Stays 0 unless set, since the Parcel constructor is the only constructor that assigns it.
     */
    public int certifStatus;//-1审核不通过  0-注册未认证  1-认证中  2-认证成功

    public RealUserInfoEntity(String userPhone, String userRealName, String userIdCard) {
        this.userPhone = userPhone;
        this.userIdCard = userIdCard;
        this.userRealName = userRealName;
    }

    public int getCertifStatus() {
        return certifStatus;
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

    public boolean isEditAble() {
        return editAble;
    }

    public void setCertifStatus(int certifStatus) {
        this.certifStatus = certifStatus;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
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

    /**
     * Takes the ID card before the real name, the reverse of the three-argument constructor, so
     * swapped string arguments still compile.
     */
    public RealUserInfoEntity(String userPhone, String userIdCard, String userRealName, boolean editAble) {
        this.userPhone = userPhone;
        this.userIdCard = userIdCard;
        this.userRealName = userRealName;
        this.editAble = editAble;
    }

    public static final Creator<RealUserInfoEntity> CREATOR = new Creator<RealUserInfoEntity>() {
        @Override
        public RealUserInfoEntity createFromParcel(Parcel in) {
            return new RealUserInfoEntity(in);
        }

        @Override
        public RealUserInfoEntity[] newArray(int size) {
            return new RealUserInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {

        dest.writeString(userPhone);
        dest.writeString(userRealName);
        dest.writeString(userIdCard);
        // The flag travels as one byte: true is written as 1 and false as 0, and the reader maps
        // any nonzero byte back to true.
        dest.writeByte((byte) (this.editAble ? 1 : 0));
        dest.writeInt(this.certifStatus);
    }

    public RealUserInfoEntity(Parcel in) {
        this.userPhone = in.readString();
        this.userRealName = in.readString();
        this.userIdCard = in.readString();
        this.editAble = in.readByte()!=0;
        this.certifStatus = in.readInt();
    }
}
