/*
 * Carries a shared moment: title, content, a list of image paths and a relation number. It is
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same four fields in the same order, and CREATOR builds instances from a Parcel.
 */
package com.solsanix.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * class desc:   动态的分享类
 */

public class ContentShareConditionEntity implements Parcelable {

    public String title;
    public String content; //内容
    public List<String> abbrImgList;//图片的集合
    public String relationNo;//  关联关系编码

    public List<String> getAbbrImgList() {
        return abbrImgList;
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

    public void setAbbrImgList(List<String> abbrImgList) {
        this.abbrImgList = abbrImgList;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        // writeStringList writes the list size followed by each string. A null list is written in
        // a form that createStringArrayList reads back as null, not as an empty list.
        dest.writeStringList(this.abbrImgList);
        dest.writeString(this.relationNo);
    }

    /**
     * All fields start null, and callers fill them through the setters.
     */
    public ContentShareConditionEntity() { }

    public ContentShareConditionEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        // A non-null list comes back as a new ArrayList, so the rebuilt object does not share the
        // sender's list instance.
        this.abbrImgList = in.createStringArrayList();
        this.relationNo = in.readString();
    }

    public static final Creator<ContentShareConditionEntity> CREATOR = new Creator<ContentShareConditionEntity>() {
        @Override
        public ContentShareConditionEntity createFromParcel(Parcel source) {
            return new ContentShareConditionEntity(source);
        }

        @Override
        public ContentShareConditionEntity[] newArray(int size) {
            return new ContentShareConditionEntity[size];
        }
    };
}
