/*
 * Describes one call session between two users. It holds the peer's display name and avatar, an
 * invite flag, a room id, user number and signature values, an SDK app id, and a result code with
 * its text. The class is Parcelable and uses writeValue and readValue for its Boolean and Integer
 * fields so that null survives the round trip; the write and read sequences must stay in the same
 * order. The nested TRTCResultType enum pairs each result code with a localized string, fetched
 * from application resources when the enum is first loaded.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.google.gson.annotations.Expose;

public class TRTCEntity implements Parcelable {

    public int contentType;
    @Expose
    public String headpicImg;
    @Expose
    public String name;
    public Boolean invite;
    public String toNo;
    @Expose
    public Integer roomid;
    public String userNo;
    public String userSig;
    public Integer sdkAppId;
    @Expose
    public Integer resultType;
    @Expose
    public String resultContent;

    public int getContentType() {
        return contentType;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public Boolean getInvite() {
        return invite;
    }


    public String getName() {
        return name;
    }

    public String getResultContent() {
        return resultContent;
    }

    public Integer getResultType() {
        return resultType;
    }

    public int getRoomid() {
        // Auto-unboxes roomid, so a null value throws NullPointerException; the field must be set
        // before this getter is used.
        return roomid;
    }

    public int getSdkAppId() {
        // Unboxes sdkAppId in the same way, so it needs a non-null value.
        return sdkAppId;
    }

    public String getToNo() {
        return toNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserSig() {
        return userSig;
    }

    public boolean isInvite() {
        // Unboxes invite and throws on null, whereas getInvite returns the Boolean itself,
        // including null.
        return invite;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setInvite(Boolean invite) {
        this.invite = invite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setRoomid(Integer roomid) {
        this.roomid = roomid;
    }

    public void setSdkAppId(Integer sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setToNo(String toNo) {
        this.toNo = toNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public TRTCEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentType);
        dest.writeString(this.headpicImg);
        dest.writeString(this.name);
        // writeValue tags each boxed value with its type, so a null invite, roomid, sdkAppId or
        // resultType is stored and later read back as null.
        dest.writeValue(this.invite);
        dest.writeString(this.toNo);
        dest.writeValue(this.roomid);
        dest.writeString(this.userNo);
        dest.writeString(this.userSig);
        dest.writeValue(this.sdkAppId);
        dest.writeValue(this.resultType);
        dest.writeString(this.resultContent);
    }

    public TRTCEntity(Parcel in) {
        this.contentType = in.readInt();
        this.headpicImg = in.readString();
        this.name = in.readString();
        // Each readValue must line up with the matching writeValue in writeToParcel; the cast
        // restores the boxed type.
        this.invite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.toNo = in.readString();
        this.roomid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userNo = in.readString();
        this.userSig = in.readString();
        this.sdkAppId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultContent = in.readString();
    }

    /**
     * Primitive overloads sit beside the boxed setters. A call with a primitive argument binds
     * here and is boxed on assignment, so the field cannot become null through this path.
     */
    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public static final Creator<TRTCEntity> CREATOR = new Creator<TRTCEntity>() {
        @Override
        public TRTCEntity createFromParcel(Parcel source) {
            return new TRTCEntity(source);
        }

        @Override
        public TRTCEntity[] newArray(int size) {
            return new TRTCEntity[size];
        }
    };

    public enum TRTCResultType {

        /**
         * Each text is read from resources through MyApplication when the enum class initializes.
         * The application instance must therefore exist before any constant is first used, and the
         * text stays in whatever locale was active at that moment.
         */
        cancel(1, MyApplication.getInstance().getApplicationContext().getString(R.string.canceled)),
        refuse(2, MyApplication.getInstance().getApplicationContext().getString(R.string.refused)),
        handUp(3, MyApplication.getInstance().getApplicationContext().getString(R.string.talk_time)),
        busy(4, MyApplication.getInstance().getApplicationContext().getString(R.string.busy)),
        /**
         * no_friend uses code 5 but shows the same refused text as refuse.
         */
        no_friend(5, MyApplication.getInstance().getApplicationContext().getString(R.string.refused)),
        temp(0, "");

        TRTCResultType(int resultType, String resultContent) {
            this.resultType = resultType;
            this.resultContent = resultContent;
        }

        public int resultType;
        public String resultContent;

        public String getResultContent() {
            return resultContent;
        }

        public int getResultType() {
            return resultType;
        }
    }
}
