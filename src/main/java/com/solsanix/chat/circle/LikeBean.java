/*
 * Plain holder for a user (userNo, nickName, headpicImage), a momentNo and a created time, with
 * getters and setters and no logic. Unlike FriendCircleBean it does not implement Parcelable, so
 * it cannot be put into an Intent as it stands.
 */
package com.solsanix.chat.circle;

public class LikeBean {

    public String headpicImage;
    public String userNo;
    public long created;
    public String momentNo;
    public String nickName;

    public long getCreated() {
        return created;
    }

    public String getHeadpicImage() {
        return headpicImage;
    }

    public String getMomentNo() {
        return momentNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setHeadpicImage(String headpicImage) {
        this.headpicImage = headpicImage;
    }

    public void setMomentNo(String momentNo) {
        this.momentNo = momentNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
