/*
 * Carries values for one friend record. The uid and user number come from the constructor, and the
 * other profile fields stay at their defaults until their setters run. Object-typed fields default
 * to null and the int status defaults to 0. A reader can therefore tell an unset block state
 * (null) from false, but cannot tell an unset status from 0.
 */
package com.solsanix.chat.bean;

public class FriendUpdateMessage {

    public String postClass;

    public int uid;
    public String userNo;

    public String nickName;
    public String phone;
    public String headpicImg;
    public String alias;
    public int status;
    /**
     * This is a boxed Boolean, so null means not set while false and true are explicit values.
     */
    public Boolean blockStatus;
    public String chatId;

    public FriendUpdateMessage(int uid, String userNo) {
        this.uid = uid;
        this.userNo = userNo;
    }

    /**
     * Same as the two-argument form, plus a class name string; the two-argument form leaves that
     * string null.
     */
    public FriendUpdateMessage(int uid, String userNo, String postClass) {
        this.postClass = postClass;
        this.uid = uid;
        this.userNo = userNo;
    }

    public String getAlias() {
        return alias;
    }

    public Boolean getBlockStatus() {
        return blockStatus;
    }

    public String getChatId() {
        return chatId;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostClass() {
        return postClass;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBlockStatus(Boolean blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostClass(String postClass) {
        this.postClass = postClass;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
