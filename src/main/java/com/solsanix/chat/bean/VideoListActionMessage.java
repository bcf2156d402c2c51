/*
 * Pairs a list of video items with the search strings, type code and page number that describe it,
 * plus a refresh-or-append flag. All six values come from the constructor, and each can be
 * replaced later through its setter.
 */
package com.solsanix.chat.bean;

import com.nordelor.common.entity.VideoItemEntity;

import java.util.List;

public class VideoListActionMessage {
    public String search; // 搜索用
    public String keyNo; // 搜索用
    public int VideoType;// Video的类型
    public int pageNo;// Video的分页
    public boolean isRefresh;// 是刷新还是追加
    /**
     * The list is held by reference, so later edits by whoever passed it show here; it may be null
     * or empty.
     */
    public List<VideoItemEntity> mVideoItemEntities;

    /**
     * Parameter order differs from field order: flag, list, type, search, key, page. The two
     * adjacent Strings can be swapped without a compiler error.
     */
    public VideoListActionMessage(boolean isRefresh, List<VideoItemEntity> videoItemEntities, int videoType, String search, String keyNo, int pageNo) {
        this.isRefresh = isRefresh;
        mVideoItemEntities = videoItemEntities;
        VideoType = videoType;
        this.search = search;
        this.keyNo = keyNo;
        this.pageNo = pageNo;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getSearch() {
        return search;
    }

    public List<VideoItemEntity> getVideoItemEntities() {
        return mVideoItemEntities;
    }

    public int getVideoType() {
        return VideoType;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setVideoItemEntities(List<VideoItemEntity> videoItemEntities) {
        mVideoItemEntities = videoItemEntities;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }
}
