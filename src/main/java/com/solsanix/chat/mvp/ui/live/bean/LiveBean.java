/*
 * Carries a live room between screens as a Parcelable: the Parcel constructor and writeToParcel
 * move the same six strings, and CREATOR rebuilds the object. Stream, pull and title have only
 * getters, so they get their values through JSON parsing into the public fields, as in startLive
 * and the room lists.
 */
package com.solsanix.chat.mvp.ui.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room as the live lists carry it: the anchor's number, name and avatar, the room's stream,
 * its play address and title.
 */
public class LiveBean implements Parcelable {
    public String userNo;
    public String userNiceName;
    public String avatarThumb;
    public String stream;
    public String pull;
    public String title;

    public LiveBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: userNo, userNiceName, avatarThumb, stream,
     * pull, title. A field added to one side must go in the same place on the other.
     */
    protected LiveBean(Parcel in) {
        userNo = in.readString();
        userNiceName = in.readString();
        avatarThumb = in.readString();
        stream = in.readString();
        pull = in.readString();
        title = in.readString();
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

    public String getStream() {
        return stream;
    }

    public String getPull() {
        return pull;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userNo);
        dest.writeString(userNiceName);
        dest.writeString(avatarThumb);
        dest.writeString(stream);
        dest.writeString(pull);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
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
