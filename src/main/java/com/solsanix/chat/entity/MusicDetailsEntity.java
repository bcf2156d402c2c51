/*
 * Mutable record describing one music item: title, singer, description, a path, an image string,
 * an int duration, an owner user number and two long counters. Fields are public, and the
 * accessors add no logic.
 */
package com.solsanix.chat.entity;

public class MusicDetailsEntity {
    public String bgmAbbrImg;
    public String bgmPath;
    public String describe;
    /**
     * No unit is applied or converted here, while MusicItemEntity formats its own duration as
     * seconds.
     */
    public int duration;
    public String title;
    /**
     * Both counters are longs, so large counts do not overflow as an int would.
     */
    public long playCount;
    public String singer;
    public String userNo;
    public long videoCount;

    public String getBgmAbbrImg() {
        return bgmAbbrImg;
    }

    public String getBgmPath() {
        return bgmPath;
    }

    public String getDescribe() {
        return describe;
    }

    public int getDuration() {
        return duration;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getSinger() {
        return singer;
    }

    public String getTitle() {
        return title;
    }

    public String getUserNo() {
        return userNo;
    }

    public long getVideoCount() {
        return videoCount;
    }

    public void setBgmAbbrImg(String bgmAbbrImg) {
        this.bgmAbbrImg = bgmAbbrImg;
    }

    public void setBgmPath(String bgmPath) {
        this.bgmPath = bgmPath;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVideoCount(long videoCount) {
        this.videoCount = videoCount;
    }
}
