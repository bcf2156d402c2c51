/*
 * Collects one combined search result: topic, user and video lists plus a scroll id. Any list is
 * null unless a setter or deserializer has assigned it.
 */
package com.nordelor.common.entity;

import java.util.List;

public class SearchAllEntity {
    /**
     * Opaque paging token kept with the results; this class neither reads nor changes it.
     */
    public String scrollId;
    public List<TopicItemEntity> topicInfos;
    public List<FriendEntity> userInfos;
    public List<VideoItemEntity> videoList;

    public String getScrollId() {
        return scrollId;
    }

    public List<TopicItemEntity> getTopicInfos() {
        return topicInfos;
    }

    public List<FriendEntity> getUserInfos() {
        return userInfos;
    }

    public List<VideoItemEntity> getVideoList() {
        return videoList;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setTopicInfos(List<TopicItemEntity> topicInfos) {
        this.topicInfos = topicInfos;
    }

    public void setUserInfos(List<FriendEntity> userInfos) {
        this.userInfos = userInfos;
    }

    public void setVideoList(List<VideoItemEntity> videoList) {
        this.videoList = videoList;
    }
}
