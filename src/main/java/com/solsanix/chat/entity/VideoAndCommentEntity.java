/*
 * Pairs one short video's information with its list of comments, reachable through getters and
 * setters. The list is stored by reference, so later changes to the list passed to setCommentList
 * show up here.
 */
package com.solsanix.chat.entity;

import com.nordelor.common.entity.VideoItemEntity;

import java.util.List;

public class VideoAndCommentEntity {


    /** 视频信息 **/
    public VideoItemEntity shortVideoInfo;
    /** 视频评论 **/
    public List<VideoCommentItemEntity> commentList;

    public List<VideoCommentItemEntity> getCommentList() {
        return commentList;
    }

    public VideoItemEntity getShortVideoInfo() {
        return shortVideoInfo;
    }

    public void setCommentList(List<VideoCommentItemEntity> commentList) {
        this.commentList = commentList;
    }

    public void setShortVideoInfo(VideoItemEntity shortVideoInfo) {
        this.shortVideoInfo = shortVideoInfo;
    }
}
