/*
 * Carries a title, content, prompt and a SetDataActivity.SetDataType, together with the friend,
 * user or group number involved, an editable flag and a content limit. It is Serializable, so the
 * whole object can be written as one value. Fields are reached directly or through the getters and
 * setters.
 */
package com.solsanix.chat.entity;

import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import java.io.Serializable;

public class SetDataEntity implements Serializable {
    public String title;
    public String content;
    public String prompt;

    public String getContent() {
        return content;
    }

    public String getFriendNo() {
        return friendNo;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public int getMaxContent() {
        return maxContent;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return title;
    }

    public SetDataActivity.SetDataType getType() {
        return type;
    }

    public String getUserNo() {
        return userNo;
    }
    public boolean isEditAble() {
        return editAble;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setMaxContent(int maxContent) {
        this.maxContent = maxContent;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SetDataActivity.SetDataType type) {
        this.type = type;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
    public String friendNo;
    public SetDataActivity.SetDataType type;
    public String userNo;
    public String groupNo;
    /**
     * Defaults to true, and no constructor changes it, so only setEditAble or a direct write turns
     * it off.
     */
    public boolean editAble=true;
    /**
     * Stays 0 unless set, since no constructor assigns it.
     */
    public int maxContent;

    public SetDataEntity(String title, String content, String prompt, SetDataActivity.SetDataType type) {
        this.title = title;
        this.content = content;
        this.prompt = prompt;
        this.friendNo = friendNo;
        this.type = type;
    }

    /**
     * Stores the friend number passed in, along with the title, content, prompt and type.
     */
    public SetDataEntity(String title, String content, String prompt, String friendNo, SetDataActivity.SetDataType type) {
        this.title = title;
        this.content = content;
        this.prompt = prompt;
        this.friendNo = friendNo;
        this.type = type;
    }

    /**
     * Leaves every field at its default: strings and type null, maxContent 0, editAble true.
     */
    public SetDataEntity() {

    }
}
