/*
 * Bundles one action kind, one video item and a class name to skip. It has the same shape as the
 * friend circle action type but its own enum, so values of the two enums cannot be mixed.
 */
package com.solsanix.chat.bean;

import com.nordelor.common.entity.VideoItemEntity;

public class VideoActionMessage {

    /**
     * The default is add, yet the only constructor overwrites it, so a null argument leaves action
     * null.
     */
    public enum VideoActionEnum {
        add, // 添加
        live, // 点赞
        unLive, // 取消了点赞
        comment, // 评论
        delete // 删除
    }

    // 当前过滤页面的Class
    public String ignoreClass;

    // 当前的行为
    public VideoActionEnum action = VideoActionEnum.add;

    public VideoItemEntity mVideoItemEntity;

    /**
     * Stores the item by reference.
     */
    public VideoActionMessage(VideoActionEnum action, VideoItemEntity videoItemEntity, String ignoreClass) {
        this.ignoreClass = ignoreClass;
        this.action = action;
        mVideoItemEntity = videoItemEntity;
    }

    public VideoActionEnum getAction() {
        return action;
    }

    public String getIgnoreClass() {
        return ignoreClass;
    }

    public VideoItemEntity getVideoItemEntity() {
        return mVideoItemEntity;
    }

    public void setAction(VideoActionEnum action) {
        this.action = action;
    }

    public void setIgnoreClass(String ignoreClass) {
        this.ignoreClass = ignoreClass;
    }

    public void setVideoItemEntity(VideoItemEntity videoItemEntity) {
        mVideoItemEntity = videoItemEntity;
    }
}
