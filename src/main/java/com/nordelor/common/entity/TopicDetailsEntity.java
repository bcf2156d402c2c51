/*
 * Holds the details of one topic: its number, name, description, thumbnail and background image
 * paths, and play and video counts. The counts are long here, while TopicItemEntity keeps the same
 * counts as int, so copying them from this class to that one needs a narrowing cast.
 */
package com.nordelor.common.entity;

public class TopicDetailsEntity {

    public String describe;//描述
    public String name;//话题名称
    public long playCount;//播放量
    public String topicAbbrImg;//略缩图片
    public String topicNo;//话题编号
    public String topicPath;//背景图片
    public long videoCount;//相关视频的数量


    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getTopicAbbrImg() {
        return topicAbbrImg;
    }

    public String getTopicNo() {
        return topicNo;
    }

    public String getTopicPath() {
        return topicPath;
    }

    public long getVideoCount() {
        return videoCount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setTopicAbbrImg(String topicAbbrImg) {
        this.topicAbbrImg = topicAbbrImg;
    }

    public void setTopicNo(String topicNo) {
        this.topicNo = topicNo;
    }

    public void setTopicPath(String topicPath) {
        this.topicPath = topicPath;
    }

    public void setVideoCount(long videoCount) {
        this.videoCount = videoCount;
    }
}
