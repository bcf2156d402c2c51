/*
 * Carries a shared short video: title, content, cover image, video path and relation number, sent
 * between components as a Parcelable of five strings. The write order in writeToParcel (title,
 * content, abbrImg, videoPath, relationNo) must match the read order in the Parcel constructor,
 * because the values carry no names. Unlike ConditionAndVideoEntity.getVideoPath, this class's
 * getVideoPath returns the stored path unchanged, with no base address added.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * class desc:   短视频的分享类
 */

public class ContentShareVideoEntity implements Parcelable {

    public String title;
    public String content; //内容
    public String abbrImg;  //首图
    public String videoPath;  //视频地址
    public String relationNo;//  关联关系编号

    public String getAbbrImg() {
        return abbrImg;
    }

    public String getContent() {
        return content;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setAbbrImg(String abbrImg) {
        this.abbrImg = abbrImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.abbrImg);
        // The path is parceled exactly as stored, whether relative or absolute.
        dest.writeString(this.videoPath);
        dest.writeString(this.relationNo);
    }

    /**
     * All five fields start null until the setters fill them.
     */
    public ContentShareVideoEntity() { }

    public ContentShareVideoEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.abbrImg = in.readString();
        this.videoPath = in.readString();
        this.relationNo = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the type from a Parcel and to allocate
     * arrays of it.
     */
    public static final Creator<ContentShareVideoEntity> CREATOR = new Creator<ContentShareVideoEntity>() {
        @Override
        public ContentShareVideoEntity createFromParcel(Parcel source) {
            return new ContentShareVideoEntity(source);
        }

        @Override
        public ContentShareVideoEntity[] newArray(int size) {
            return new ContentShareVideoEntity[size];
        }
    };
}
