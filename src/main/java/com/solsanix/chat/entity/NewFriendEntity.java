/*
 * A row model for a multi-type list adapter. getItemType hands back the type field, and the
 * adapter picks the row layout from it. type stays 0 unless setType is called. applyNo, userNo and
 * headpicImg have getters only, so anything that writes them goes through the public fields.
 */
package com.solsanix.chat.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the new-friend list (010204): a friend application with its number, the applicant and
 * the message, or (type 1) the fixed phone-book entry. status is "apply", "success" or "expire".
 */
public class NewFriendEntity implements MultiItemEntity {
    public String applyNo;
    public String userNo;
    public String name;
    public String headpicImg;
    public String msg;
    public String status;
    public int type;

    public String getApplyNo() {
        return applyNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The adapter calls this to choose the view type. The value is the raw type field, so an unset
     * row reports 0.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
