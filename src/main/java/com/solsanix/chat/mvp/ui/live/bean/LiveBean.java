package com.solsanix.chat.mvp.ui.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room as the live lists carry it: the anchor's number, name and avatar.
 */
public class LiveBean implements Parcelable {
    public String userNo;
    public String userNiceName;
    public String avatarThumb;

    public LiveBean() {
    }

    protected LiveBean(Parcel in) {
        userNo = in.readString();
        userNiceName = in.readString();
        avatarThumb = in.readString();
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userNo);
        dest.writeString(userNiceName);
        dest.writeString(avatarThumb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) {
            return new LiveBean(in);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };
}
