/*
 * Pairs a list of TopicItemEntity entries with a scrollId string and only stores and returns them;
 * topicInfos stays null until it is set.
 */
package com.nordelor.common.entity;

import java.util.List;

public class TopicEntity {

    public String scrollId;
    public List<TopicItemEntity> topicInfos;

    public String getScrollId() {
        return scrollId;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public List<TopicItemEntity> getTopicInfos() {
        return topicInfos;
    }

    public void setTopicInfos(List<TopicItemEntity> topicInfos) {
        this.topicInfos = topicInfos;
    }
}
