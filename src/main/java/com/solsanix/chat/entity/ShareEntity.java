/*
 * Identifies something to share: a content type code, shop, item, video and moment numbers, and a
 * flag for a condition video. As a Parcelable it is written by writeToParcel and rebuilt through
 * CREATOR by the Parcel constructor. Both walk the six fields in the same order: the int first,
 * then four strings, then the flag byte.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity  implements Parcelable {
    /**
     * An int code whose values this class does not define; it defaults to 0.
     */
    public int contentType;
    public String shopNo;
    public String itemNo;
    public String videoNo;
    public String momentNo;
    public boolean isConditionVideo;

    public ShareEntity() {
    }

    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    public int getContentType() {
        return contentType;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getMomentNo() {
        return momentNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getVideoNo() {
        return videoNo;
    }

    public boolean isConditionVideo() {
        return isConditionVideo;
    }

    /**
     * The setter drops the "is" prefix, so the property is conditionVideo while the field keeps
     * the name isConditionVideo.
     */
    public void setConditionVideo(boolean conditionVideo) {
        isConditionVideo = conditionVideo;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setMomentNo(String momentNo) {
        this.momentNo = momentNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {

        dest.writeInt(contentType);
        dest.writeString(shopNo);
        dest.writeString(itemNo);
        dest.writeString(videoNo);
        dest.writeString(momentNo);
        // true is sent as byte 1 and false as 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte((byte) (this.isConditionVideo ? 1 : 0));
    }

    public ShareEntity(Parcel in) {
        this.contentType = in.readInt();
        this.shopNo = in.readString();
        this.itemNo = in.readString();
        this.videoNo = in.readString();
        this.momentNo = in.readString();
        this.isConditionVideo = in.readByte()!=0;
    }



}
