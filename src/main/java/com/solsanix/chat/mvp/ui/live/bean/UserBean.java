/*
 * Holds the user's live profile and moves it between screens as a Parcelable. LiveAnchorActivity
 * reads the name and avatar for its anchor view and passes the whole bean to the live records
 * screen. The coin balance is kept as a string, while both levels are ints.
 */
package com.solsanix.chat.mvp.ui.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A user's live profile (getBaseInfo): name, avatar, coins, levels and the profile's menu entries. */
public class UserBean implements Parcelable {
    public String id;
    public String userNiceName;
    public String avatar;
    public String avatarThumb;
    /**
     * The balance is text, not a number.
     */
    public String coin;
    public int level;
    public int levelAnchor;
    public List<UserItemBean> list;

    public UserBean() {
    }

    /**
     * Reads in writeToParcel's order: five strings (id, userNiceName, avatar, avatarThumb, coin),
     * then level and levelAnchor as ints. Reordering either side shifts every later value.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        userNiceName = in.readString();
        avatar = in.readString();
        avatarThumb = in.readString();
        coin = in.readString();
        level = in.readInt();
        levelAnchor = in.readInt();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
        dest.writeString(avatarThumb);
        dest.writeString(coin);
        dest.writeInt(level);
        dest.writeInt(levelAnchor);
    }

    public String getId() {
        return id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelAnchor() {
        return levelAnchor;
    }

    public List<UserItemBean> getList() {
        return list;
    }
}
