/*
 * Mutable record of one interaction entry. It combines integer codes for action, target, project,
 * sex and status with user display strings, two free text fields, a relation number, a long
 * creation time and a deletion flag. Every field is public and mirrored by a getter and setter
 * that do no checking, so values stay exactly as set.
 */
package com.solsanix.chat.entity;

public class InteractEntity {
    public String abbrImg;
    public int actionType;
    public String content;
    /**
     * Held as a long rather than an int, so it can hold values beyond the int range that id is
     * limited to; no unit is applied or converted here.
     */
    public long created;
    /**
     * The boolean uses isDel instead of getDel as its getter, which bean-style mappers pair with
     * setDel.
     */
    public boolean del;
    public String headpicImg;
    /**
     * An unset id reads as 0, so a real id of 0 cannot be told apart from a missing one.
     */
    public int id;
    public String nickName;
    public int projectType;
    public String relationNo;
    public int sex;
    public int status;
    /**
     * Stored as a raw int code; nothing here checks its range or links it to actionType or
     * projectType.
     */
    public int targetType;
    public String text;
    public String userNo;

    public String getAbbrImg() {
        return abbrImg;
    }

    public int getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getProjectType() {
        return projectType;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getText() {
        return text;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isDel() {
        return del;
    }

    public void setAbbrImg(String abbrImg) {
        this.abbrImg = abbrImg;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
