/*
 * Holds a comment total and a list of comment items for a video and moves them through an Android
 * Parcel. writeToParcel writes the list first and then the count, and the Parcel constructor reads
 * them back in that same order. Any new field must be added at the same position on both sides, or
 * the stream is read misaligned.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoCommentEntity implements Parcelable {

    //获取评论数
    public int commentCount;

    //获取评论列表信息
    public List<VideoCommentItemEntity> commentList;


    public int getCommentCount() {
        return commentCount;
    }

    public List<VideoCommentItemEntity> getCommentList() {
        return commentList;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<VideoCommentItemEntity> commentList) {
        this.commentList = commentList;
    }

    public static final Creator<VideoCommentEntity> CREATOR = new Creator<VideoCommentEntity>() {
        @Override
        public VideoCommentEntity createFromParcel(Parcel in) {
            return new VideoCommentEntity(in);
        }

        @Override
        public VideoCommentEntity[] newArray(int size) {
            return new VideoCommentEntity[size];
        }
    };

    public VideoCommentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // null list survives the round trip.
        parcel.writeTypedList(commentList);
        parcel.writeInt(commentCount);
    }

    public VideoCommentEntity(Parcel in) {

        commentList = in.createTypedArrayList(VideoCommentItemEntity.CREATOR);
        commentCount = in.readInt();
    }

}
