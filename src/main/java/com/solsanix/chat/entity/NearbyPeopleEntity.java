/*
 * Mutable record for one listed person: an int age and sex, a distance kept as a string, and
 * picture, nickname, signature and user number strings.
 */
package com.solsanix.chat.entity;

public class NearbyPeopleEntity {
    /**
     * distance : 距离描述
     * headpicImg : 头像地址
     * nickName : 用户昵称
     * sex : 用户性别
     * signature : 用户签名
     * userNo : 用户编号
     */

    public int age;
    /**
     * A String, so sorting on it gives text order, not numeric order.
     */
    public String distance;
    public String headpicImg;
    public String nickName;
    /**
     * No range check is made; both age and sex read 0 when unset.
     */
    public int sex;
    public String signature;
    public String userNo;

    public int getAge() {
        return age;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
