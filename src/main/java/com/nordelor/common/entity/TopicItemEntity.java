/*
 * Holds one topic list entry: its number, name, small and large image paths, and play and video
 * counts. The class has no logic, and its int counts cannot hold values above 2,147,483,647,
 * unlike the long counts in TopicDetailsEntity.
 */
package com.nordelor.common.entity;

public class TopicItemEntity {

    public int playCount;//播放量
    public String topicAbbrImg;//小图片路径
    public String topicName;//话题名字
    public String topicNo;//话题码
    public String topicPath;//大图路径
    public int videoCount;//相对视频的数量

    public int getPlayCount() {
        return playCount;
    }

    public String getTopicAbbrImg() {
        return topicAbbrImg;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicNo() {
        return topicNo;
    }

    public String getTopicPath() {
        return topicPath;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setTopicAbbrImg(String topicAbbrImg) {
        this.topicAbbrImg = topicAbbrImg;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicNo(String topicNo) {
        this.topicNo = topicNo;
    }

    public void setTopicPath(String topicPath) {
        this.topicPath = topicPath;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
