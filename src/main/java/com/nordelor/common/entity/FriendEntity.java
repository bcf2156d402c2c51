/*
 * Contact entry for an indexed list. It extends BaseIndexPinyinBean and supplies getTarget (the
 * show name) plus two flags tied to isTop. Entries marked top return false from both
 * isNeedToPinyin and isShowSuspension. Most profile and selection fields are @Ignore, so Room
 * stores only id, nickName, userNo, alias, headpicImg and chatId. setTop and setFriendAPPlytwo
 * return this so calls can be chained. Parcelable support writes the class's own fields in one
 * fixed order and reads them back in the same order.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import app.util2.StringUtils;

public class FriendEntity extends BaseIndexPinyinBean implements Parcelable {
    public long id;
    public String nickName;
    public String userNo;

    public String alias;
    @Ignore
    public int userIconRes;
    @Ignore
    public int role = 0;
    public String headpicImg;

    /**
     * checkAble starts true, so a new entry is selectable until it is turned off. isCheck starts
     * false.
     */
    @Ignore
    public boolean checkAble = true;

    @Ignore
    public boolean isCheck;
    @Ignore
    public int followerCount;
    @Ignore
    public int fansCount;
    @Ignore
    public int videoCount;
    @Ignore
    public int sex;
    @Ignore
    public int age;
    @Ignore
    public String signature;
    @Ignore
    public String shopNo;
    public String chatId;
    @Ignore
    public int status;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Drives isNeedToPinyin and isShowSuspension, and is also parcelled and printed by toString.
     */
    @Ignore
    public boolean isTop;

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    /**
     * There is no matching setter. status changes only by direct field write or by the Parcel
     * constructor.
     */
    public int getStatus() {
        return status;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheckAble() {
        return checkAble;
    }

    public void setCheckAble(boolean checkAble) {
        this.checkAble = checkAble;
    }

    @Ignore
    public FriendEntity(String nickName) {
        this.nickName = nickName;
    }

    @Ignore
    public FriendEntity(String nickName, int userIconRes) {
        this.nickName = nickName;
        this.userIconRes = userIconRes;
    }

    public FriendEntity() {
    }

    /**
     * Gives the base class getShowName as the string to work from: alias when it is not empty,
     * otherwise nickName.
     */
    @Override
    public String getTarget() {
        return getShowName();
    }

    /**
     * Top entries return false here, so only non-top entries ask for pinyin conversion.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    /**
     * Uses the same rule as isNeedToPinyin: true for every entry whose isTop is false.
     */
    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getUserIconRes() {
        return userIconRes;
    }

    public void setUserIconRes(int userIconRes) {
        this.userIconRes = userIconRes;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Never returns null. A null field yields the fixed string "111", while an empty string passes
     * through unchanged. toString reads the raw field, so it still prints null.
     */
    public String getHeadpicImg() {
        return headpicImg == null ? "111" : headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this for chaining, for example new FriendEntity("n").setTop(true).
     */
    public FriendEntity setTop(boolean top) {
        isTop = top;
        return this;
    }

    /**
     * An empty or null alias falls back to nickName. For example, alias "" and nickName "n" gives
     * "n".
     */
    public String getShowName() {
        return StringUtils.isEmpty((Object) alias) ? nickName : alias;
    }

    @Ignore
    public int friendAPPly;

    /**
     * Setter for friendAPPly under this name, returning this so it can be chained like setTop.
     */
    public FriendEntity setFriendAPPlytwo(int friendAPPly) {
        this.friendAPPly = friendAPPly;
        return this;
    }

    public int getFriendAPPly() {
        return friendAPPly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.userNo);
        dest.writeString(this.alias);
        dest.writeInt(this.userIconRes);
        dest.writeInt(this.role);
        dest.writeString(this.headpicImg);
        dest.writeByte(this.checkAble ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.followerCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.videoCount);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.signature);
        dest.writeString(this.chatId);
        dest.writeInt(this.status);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.friendAPPly);
    }

    /**
     * Reads in the same sequence as writeToParcel. Swapping any two reads would shift every later
     * value into the wrong field.
     */
    public FriendEntity(Parcel in) {
        this.id = in.readLong();
        this.nickName = in.readString();
        this.userNo = in.readString();
        this.alias = in.readString();
        this.userIconRes = in.readInt();
        this.role = in.readInt();
        this.headpicImg = in.readString();
        this.checkAble = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
        this.followerCount = in.readInt();
        this.fansCount = in.readInt();
        this.videoCount = in.readInt();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.signature = in.readString();
        this.chatId = in.readString();
        this.status = in.readInt();
        this.isTop = in.readByte() != 0;
        this.friendAPPly = in.readInt();
    }

    public static final Creator<FriendEntity> CREATOR = new Creator<FriendEntity>() {
        @Override
        public FriendEntity createFromParcel(Parcel source) {
            return new FriendEntity(source);
        }

        @Override
        public FriendEntity[] newArray(int size) {
            return new FriendEntity[size];
        }
    };

    /**
     * Covers most fields but leaves out videoCount, signature, shopNo and status.
     */
    @Override
    public String toString() {
        return "FriendEntity{" +
                "id=" + id +
                ", nickName='" + nickName + '\'' +
                ", userNo='" + userNo + '\'' +
                ", alias='" + alias + '\'' +
                ", userIconRes=" + userIconRes +
                ", role=" + role +
                ", headpicImg='" + headpicImg + '\'' +
                ", checkAble=" + checkAble +
                ", isCheck=" + isCheck +
                ", followerCount=" + followerCount +
                ", fansCount=" + fansCount +
                ", sex=" + sex +
                ", age=" + age +
                ", chatId='" + chatId + '\'' +
                ", isTop=" + isTop +
                ", friendAPPly=" + friendAPPly +
                '}';
    }
}
