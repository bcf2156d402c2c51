/*
 * Represents one video in a feed: author, text, counters, location, media paths, background music,
 * shopping details and a list position, plus a prepared SpannableStringBuilder for display.
 * getVideoPath is the only accessor with logic; it turns a relative path into a full one by
 * prefixing AppConstants.baseUrl. writeToParcel and the Parcel constructor walk the same
 * twenty-four fields in the same order. showSpannableString is left out of both, so a copy rebuilt
 * from a Parcel always has it as null.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import app.constants.AppConstants;

public class VideoItemEntity implements Parcelable {

    /**
     * Not written to the Parcel, so it is null after unparcelling and has to be built again
     * wherever it is needed.
     */
    public SpannableStringBuilder showSpannableString;//显示话题、标签、联动点

    public boolean alreadyLike;//被喜欢
    public int commentCount;//评论数量
    public String content;//消息
    public long created;//创建时间
    public String distance;
    public String headpicImg;//头像路径
    /**
     * lat and lon are primitive doubles, so an unset value reads as 0.0 rather than null.
     */
    public double lat;
    public int likeCount;//喜欢数量
    public String location;
    public double lon;
    public String nickName;//昵称
    public int playCount;//播放数量
    public int shareCount;//分享数量
    public String userNo;//用户No
    public String videoNo;//视频No
    public String videoPath;//视频路径
    public String abbrImg;//视频底部缩略图
    public String bgmNo;//音频码
    public String bgmTitle;//音频标题
    public String specialContent;//特殊消息
    public String itemNo;//消息绑定唯一标识
    public String shoppingTitle;//购物标题
    public String shoppingPlatform;
    /**
     * Boxed so it can be null. It has no getter or setter and is used as a public field; it is
     * parcelled with writeValue, which keeps null.
     */
    public Integer position;

    public String getAbbrImg() {
        return abbrImg;
    }

    public String getBgmNo() {
        return bgmNo;
    }

    public String getBgmTitle() {
        return bgmTitle;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getItemNo() {
        return itemNo;
    }

    public double getLat() {
        return lat;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocation() {
        return location;
    }

    public double getLon() {
        return lon;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getShoppingPlatform() {
        return shoppingPlatform;
    }

    public String getShoppingTitle() {
        return shoppingTitle;
    }

    public SpannableStringBuilder getShowSpannableString() {
        return showSpannableString;
    }

    public String getSpecialContent() {
        return specialContent;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVideoNo() {
        return videoNo;
    }

    // Relative paths are prefixed with the base URL
    public String getVideoPath() {
        // Returns null for a null path, and returns the stored value unchanged when it starts with
        // http, which also covers https. Otherwise baseUrl is joined by plain concatenation: a
        // stored videos/1.mp4 becomes baseUrl followed directly by videos/1.mp4, so the slash must
        // already be in one of the two parts. The raw field is left untouched, so direct reads of
        // videoPath still see the relative form.
        return videoPath == null ? null : (videoPath.startsWith("http") ? videoPath : (AppConstants.baseUrl + videoPath));
    }

    public boolean isAlreadyLike() {
        return alreadyLike;
    }

    public void setAbbrImg(String abbrImg) {
        this.abbrImg = abbrImg;
    }

    public void setAlreadyLike(boolean alreadyLike) {
        this.alreadyLike = alreadyLike;
    }

    public void setBgmNo(String bgmNo) {
        this.bgmNo = bgmNo;
    }

    public void setBgmTitle(String bgmTitle) {
        this.bgmTitle = bgmTitle;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setShoppingPlatform(String shoppingPlatform) {
        this.shoppingPlatform = shoppingPlatform;
    }

    public void setShoppingTitle(String shoppingTitle) {
        this.shoppingTitle = shoppingTitle;
    }

    public void setShowSpannableString(SpannableStringBuilder showSpannableString) {
        this.showSpannableString = showSpannableString;
    }

    public void setSpecialContent(String specialContent) {
        this.specialContent = specialContent;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Leaves every field at its Java default of false, 0, 0.0 or null until setters or direct
     * field writes fill them.
     */
    public VideoItemEntity() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.alreadyLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeLong(this.created);
        dest.writeString(this.distance);
        dest.writeString(this.headpicImg);
        // Doubles and longs use their own write calls. The reader must call readDouble and
        // readLong at the same positions, or every later field shifts.
        dest.writeDouble(this.lat);
        dest.writeInt(this.likeCount);
        dest.writeString(this.location);
        dest.writeDouble(this.lon);
        dest.writeString(this.nickName);
        dest.writeInt(this.playCount);
        dest.writeInt(this.shareCount);
        dest.writeString(this.userNo);
        dest.writeString(this.videoNo);
        // Writes the raw field rather than getVideoPath, so the rebuilt copy keeps the relative
        // path and applies the prefix only when its own getter is called.
        dest.writeString(this.videoPath);
        dest.writeString(this.abbrImg);
        dest.writeString(this.bgmNo);
        dest.writeString(this.bgmTitle);
        dest.writeString(this.specialContent);
        dest.writeString(this.itemNo);
        dest.writeString(this.shoppingTitle);
        dest.writeString(this.shoppingPlatform);
        // writeValue adds a type tag so that a null position survives the round trip.
        dest.writeValue(this.position);
    }

    public VideoItemEntity(Parcel in) {
        // Any nonzero byte is read as true, matching the 1 or 0 written in writeToParcel.
        this.alreadyLike = in.readByte() != 0;
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.created = in.readLong();
        this.distance = in.readString();
        this.headpicImg = in.readString();
        this.lat = in.readDouble();
        this.likeCount = in.readInt();
        this.location = in.readString();
        this.lon = in.readDouble();
        this.nickName = in.readString();
        this.playCount = in.readInt();
        this.shareCount = in.readInt();
        this.userNo = in.readString();
        this.videoNo = in.readString();
        this.videoPath = in.readString();
        this.abbrImg = in.readString();
        this.bgmNo = in.readString();
        this.bgmTitle = in.readString();
        this.specialContent = in.readString();
        this.itemNo = in.readString();
        this.shoppingTitle = in.readString();
        this.shoppingPlatform = in.readString();
        // The Integer class loader and cast turn the tagged value back into an Integer, or null
        // when null was written.
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android reflects on this field to rebuild instances: createFromParcel delegates to the
     * Parcel constructor, and newArray supplies typed arrays filled with nulls.
     */
    public static final Parcelable.Creator<VideoItemEntity> CREATOR = new Parcelable.Creator<VideoItemEntity>() {
        @Override
        public VideoItemEntity createFromParcel(Parcel source) {
            return new VideoItemEntity(source);
        }

        @Override
        public VideoItemEntity[] newArray(int size) {
            return new VideoItemEntity[size];
        }
    };
}
