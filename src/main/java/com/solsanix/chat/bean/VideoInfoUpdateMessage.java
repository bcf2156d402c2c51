/*
 * Holds partial counters and state for one video. It has only the default constructor, so every
 * field starts null and is filled through setters.
 */
package com.solsanix.chat.bean;

public class VideoInfoUpdateMessage {

    public String videoNo;
    public String userNo;
    public String nickName;
    /**
     * Boxed, so null means unknown while true and false are explicit.
     */
    public Boolean alreadyLike;
    /**
     * The counts are boxed Integers, so null means not supplied rather than zero; unboxing a null
     * one throws NullPointerException.
     */
    public Integer likeCount;
    public Integer commentCount;
    public Integer shareCount;

    public Boolean getAlreadyLike() {
        return alreadyLike;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVideoNo() {
        return videoNo;
    }

    public void setAlreadyLike(Boolean alreadyLike) {
        this.alreadyLike = alreadyLike;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * There is no range check, so negative counts are kept as given.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }
}
