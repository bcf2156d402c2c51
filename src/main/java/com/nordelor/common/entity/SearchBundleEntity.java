/*
 * Search parameters passed between Android components as a Parcelable: search type, query text,
 * session number, title, head image and object type. writeToParcel and the Parcel constructor
 * handle the six fields in the same order, and CREATOR builds instances through that constructor.
 * Getters and setters only read and assign.
 */
package com.nordelor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBundleEntity implements Parcelable {
    public int searchType;
    public String search;
    public String sessionNo;
    public String title;
    public String headPicimg;
    public int objectType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.searchType);
        dest.writeString(this.search);
        dest.writeString(this.sessionNo);
        dest.writeString(this.title);
        dest.writeString(this.headPicimg);
        dest.writeInt(this.objectType);
    }

    public SearchBundleEntity() {
    }

    /**
     * Mirrors writeToParcel field by field. A null string written there comes back as null here.
     */
    public SearchBundleEntity(Parcel in) {
        this.searchType = in.readInt();
        this.search = in.readString();
        this.sessionNo = in.readString();
        this.title = in.readString();
        this.headPicimg = in.readString();
        this.objectType = in.readInt();
    }

    public static final Creator<SearchBundleEntity> CREATOR = new Creator<SearchBundleEntity>() {
        @Override
        public SearchBundleEntity createFromParcel(Parcel source) {
            return new SearchBundleEntity(source);
        }

        @Override
        public SearchBundleEntity[] newArray(int size) {
            return new SearchBundleEntity[size];
        }
    };


    public void setHeadPicimg(String headPicimg) {
        this.headPicimg = headPicimg;
    }

    public String getHeadPicimg() {
        return headPicimg;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getSearch() {
        return search;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public String getTitle() {
        return title;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
