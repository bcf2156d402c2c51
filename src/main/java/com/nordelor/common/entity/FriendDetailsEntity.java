/*
 * Profile details for one friend: identity, contact and location fields, plus flags and a list of
 * image strings. It can travel as a Serializable. Fields marked @Ignore are skipped by Room.
 * getAlias and getShowName both pick alias when it is not empty and nickName otherwise.
 */
package com.nordelor.common.entity;

import androidx.room.Ignore;

import app.util2.StringUtils;

import java.io.Serializable;
import java.util.List;

public class FriendDetailsEntity implements Serializable {

    public int uid;
    public String userNo;
    public String nickName;
    public String headpicImg;
    public String alias;
    public int sex;
    public String phone;
    public String email;
    public String province;
    public String city;
    public int status;

    public String chatId;
    @Ignore
    public List<String> imgList;
    @Ignore
    public String signature;

    @Ignore
    public boolean muteNotify;


    public boolean blockStatus;

    @Ignore
    public boolean topChat;

    /**
     * Does not return the raw field. When StringUtils.isEmpty reports alias as empty, the result
     * is nickName. For example, alias null and nickName "nick" gives "nick". Because of this,
     * setAlias("") followed by getAlias returns nickName, not "".
     */
    public String getAlias() {
        return StringUtils.isEmpty((Object) alias) ? nickName : alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(boolean blockStatus) {
        this.blockStatus = blockStatus;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public boolean isMuteNotify() {
        return muteNotify;
    }

    public void setMuteNotify(boolean muteNotify) {
        this.muteNotify = muteNotify;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same rule as getAlias: alias "x" returns "x", and an empty alias returns nickName, which may
     * itself be null.
     */
    public String getShowName() {
        return StringUtils.isEmpty((Object) alias) ? nickName : alias;
    }
}
