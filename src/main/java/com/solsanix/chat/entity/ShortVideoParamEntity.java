/*
 * Passes a short-video screen's state between Android components as a Parcelable. That state is
 * the video list, the comment list, an index, a type, a search string, comment and key numbers,
 * and two paging flags. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, called from CREATOR, reads them back in that order, so both must change together.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelor.common.entity.VideoItemEntity;

import java.util.ArrayList;

public class ShortVideoParamEntity implements Parcelable {
    public ArrayList<VideoItemEntity> videoItemEntities;
    public ArrayList<VideoCommentItemEntity>  commentItemEntityArrayList;
    public int index;
    /**
     * Defaults to -1, so a fresh object differs from one whose type was set to 0.
     */
    public int type=-1;
    public String search;
    public String referCommentNo;
    public String referInnerCommentN;
    public String keyNo;
    public boolean refreshAble;
    public boolean loadMore;

    public ArrayList<VideoCommentItemEntity> getCommentItemEntityArrayList() {
        return commentItemEntityArrayList;
    }

    public int getIndex() {
        return index;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public String getReferCommentNo() {
        return referCommentNo;
    }

    public String getReferInnerCommentN() {
        return referInnerCommentN;
    }

    public String getSearch() {
        return search;
    }

    public int getType() {
        return type;
    }

    public ArrayList<VideoItemEntity> getVideoItemEntities() {
        return videoItemEntities;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public boolean isRefreshAble() {
        return refreshAble;
    }

    public void setCommentItemEntityArrayList(ArrayList<VideoCommentItemEntity> commentItemEntityArrayList) {
        this.commentItemEntityArrayList = commentItemEntityArrayList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setReferCommentNo(String referCommentNo) {
        this.referCommentNo = referCommentNo;
    }

    public void setReferInnerCommentN(String referInnerCommentN) {
        this.referInnerCommentN = referInnerCommentN;
    }

    public void setRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Takes an Integer and unboxes it into the int field.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideoItemEntities(ArrayList<VideoItemEntity> videoItemEntities) {
        this.videoItemEntities = videoItemEntities;
    }

    public static final Creator<ShortVideoParamEntity> CREATOR = new Creator<ShortVideoParamEntity>() {
        @Override
        public ShortVideoParamEntity createFromParcel(Parcel in) {
            return new ShortVideoParamEntity(in);
        }

        @Override
        public ShortVideoParamEntity[] newArray(int size) {
            return new ShortVideoParamEntity[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element's own parcel form. A null
        // list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.videoItemEntities);
        dest.writeTypedList(this.commentItemEntityArrayList);
        dest.writeInt(this.index);
        // writeValue writes a type tag before the value, so this boxed int takes more space than
        // writeInt would and must be read back with readValue, never readInt.
        dest.writeValue(this.type);
        dest.writeString(this.search);
        dest.writeString(this.referCommentNo);
        dest.writeString(this.referInnerCommentN);
        dest.writeString(this.keyNo);
        dest.writeByte((byte) (this.refreshAble ? 1 : 0));
        dest.writeByte((byte) (this.loadMore ? 1 : 0));
    }

    public ShortVideoParamEntity(Parcel in) {
        this.videoItemEntities = in.createTypedArrayList(VideoItemEntity.CREATOR);
        // The creator must match what was written: VideoItemEntity.CREATOR for the first list and
        // VideoCommentItemEntity.CREATOR for the second. Swapping them would misread the data.
        this.commentItemEntityArrayList = in.createTypedArrayList(VideoCommentItemEntity.CREATOR);
        this.index = in.readInt();
        // readValue returns an Object built from the tag that writeValue wrote, and the cast
        // unboxes that Integer back into the int field.
        this.type = (int) in.readValue(Integer.class.getClassLoader());
        this.search = in.readString();
        this.referCommentNo = in.readString();
        this.referInnerCommentN = in.readString();
        this.keyNo = in.readString();
        this.refreshAble = in.readByte()!=0;
        this.loadMore = in.readByte()!=0;
    }



    /**
     * Leaves both lists null, type at -1 and both flags false, for callers that fill the object
     * through setters.
     */
    public ShortVideoParamEntity() {

    }


}
