/*
 * Mutable record pairing a user number with a followed user number, along with a picture,
 * nickname, signature text and an integer status. Every field is public and also has a plain
 * getter and setter, so callers may use either access path.
 */
package com.solsanix.chat.entity;

public class FansOrConcernItemEntity {
    public String followUserNo;
    public String headpicImg;
    public String nickName;
    public String signature;
    /**
     * No range is checked here; an instance never given a status keeps the int default of 0.
     */
    public int status;
    public String userNo;

    public String getFollowUserNo() {
        return followUserNo;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public int getStatus() {
        return status;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setFollowUserNo(String followUserNo) {
        this.followUserNo = followUserNo;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
