/*
 * One member as seen inside a group: user number, nickname, picture, alias, group number, group
 * nickname and role. Plain public fields with getters and setters; the only logic is getShowName
 * picking which name to show.
 */
package com.nordelor.common.entity;

public class GroupUserDetailsEntity {


    public String userNo;
    public String nickName;
    public String headpicImg;
    public String alias;
    public String groupNo;
    public String groupNickName;
    public int role;

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getShowName() {
        // Picks groupNickName, then alias, then nickName, and checks only for null. For example,
        // groupNickName null and alias "a" gives "a", but alias "" returns "" rather than falling
        // back the way FriendEntity.getShowName does.
        return groupNickName == null ? alias == null ? nickName : alias : groupNickName;
    }
}
