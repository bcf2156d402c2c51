/*
 * Describes one file or media attachment: remote url, thumbnail url, fileTime, local path,
 * percent, name, weight, height and length. ContentMessage fills one from its JSON content with
 * Gson. The class can travel both as a Parcelable and as a Serializable. Its constructors each set
 * only a subset of fields, leaving the rest null for objects and 0 for ints.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FileEntity implements Parcelable, Serializable {

    public String url;
    public String thumbnailUrl;
    /**
     * fileTime and length are boxed Longs, so they can be null. The int fields weight, height and
     * percent default to 0 when unset.
     */
    public Long fileTime;
    public String localityPath;
    public int percent;
    public String name;
    public int weight;
    public int height;
    public Long length;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Long getFileTime() {
        return fileTime;
    }

    public void setFileTime(Long fileTime) {
        this.fileTime = fileTime;
    }

    public String getLocalityPath() {
        return localityPath;
    }

    public void setLocalityPath(String localityPath) {
        this.localityPath = localityPath;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public FileEntity(Long fileTime, String url, String thumbnailUrl) {
        this.fileTime = fileTime;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }


    public FileEntity(Long fileTime, String url, String thumbnailUrl, String localityPath) {
        this.fileTime = fileTime;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.localityPath = localityPath;
    }

    /**
     * Sets only the local path. url, thumbnailUrl and fileTime stay null until set.
     */
    public FileEntity(String localityPath) {
        this.localityPath = localityPath;

    }

    /**
     * No-argument constructor, which Gson uses when parsing message content into this type.
     */
    public FileEntity() {
    }

    public FileEntity(Long fileTime, String localityPath) {
        this.fileTime = fileTime;
        this.localityPath = localityPath;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in their own order, not in declaration order, and the Parcel
        // constructor must read them back in exactly this sequence. fileTime and length use
        // writeValue so that a null is kept. Writing them with writeLong would fail on null.
        dest.writeValue(this.fileTime);
        dest.writeString(this.url);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.localityPath);
        dest.writeInt(this.weight);
        dest.writeInt(this.height);
        dest.writeString(this.name);
        dest.writeInt(this.percent);
        dest.writeValue(this.length);
    }

    /**
     * Mirrors writeToParcel one field at a time. The casts on readValue keep null Longs as null.
     */
    public FileEntity(Parcel in) {
        this.fileTime = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.thumbnailUrl = in.readString();
        this.localityPath = in.readString();
        this.weight = in.readInt();
        this.height = in.readInt();
        this.name = in.readString();
        this.percent = in.readInt();
        this.length = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel source) {
            return new FileEntity(source);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
