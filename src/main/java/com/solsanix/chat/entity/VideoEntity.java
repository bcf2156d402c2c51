/*
 * Carries one page of a video feed: the videos and the scrollId that marks the scroll position
 * used for requesting the next page.
 */
package com.solsanix.chat.entity;

import com.nordelor.common.entity.VideoItemEntity;

import java.util.List;

public class VideoEntity {


    public List<VideoItemEntity> videoList;
    //分页滚动列表数据id
    public String scrollId;


    public String getScrollId() {
        return scrollId;
    }

    public List<VideoItemEntity> getVideoList() {
        return videoList;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setVideoList(List<VideoItemEntity> videoList) {
        this.videoList = videoList;
    }
}
