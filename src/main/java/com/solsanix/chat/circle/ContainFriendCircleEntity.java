/*
 * Plain holder for headpicImg, momentCoverImg and nickName together with a list of
 * FriendCircleBean entries, offering getters and setters only.
 */
package com.solsanix.chat.circle;

import java.util.List;

public class ContainFriendCircleEntity {
    public String headpicImg;
    public String momentCoverImg;
    public String nickName;
    public List<FriendCircleBean> momentInfoList;

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getMomentCoverImg() {
        return momentCoverImg;
    }

    public List<FriendCircleBean> getMomentInfoList() {
        return momentInfoList;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Sets headpicImg, the field getHeadpicImg returns, although the method name differs.
     */
    public void setHeadpicImage(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setMomentCoverImg(String momentCoverImg) {
        this.momentCoverImg = momentCoverImg;
    }

    public void setMomentInfoList(List<FriendCircleBean> momentInfoList) {
        this.momentInfoList = momentInfoList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


}
