/*
 * Groups a video with its comment list and with a map from string keys to reply lists, which the
 * field comments tie to full-screen playback and to caching replies. The accessors store and
 * return the same references, so changes made through a returned list or map affect this holder.
 */
package com.solsanix.chat.entity;

import com.nordelor.common.entity.VideoItemEntity;

import java.util.List;
import java.util.Map;

public class VideoInfoSaveEntity {
    public VideoItemEntity mVideoItemEntity;
    public List<VideoCommentItemEntity> mCommentItemEntityList;//全屏播放界面使用、
    public Map<String, List<VideoCommentItemEntity>> mListMap;//全屏播放、缓存二级评论内容


    public VideoItemEntity getVideoItemEntity() {
        return mVideoItemEntity;
    }

    public List<VideoCommentItemEntity> getCommentItemEntityList() {
        return mCommentItemEntityList;
    }

    public Map<String, List<VideoCommentItemEntity>> getListMap() {
        return mListMap;
    }

    public void setVideoItemEntity(VideoItemEntity mVideoItemEntity) {
        this.mVideoItemEntity = mVideoItemEntity;
    }

    public void setCommentItemEntityList(List<VideoCommentItemEntity> mCommentItemEntityList) {
        this.mCommentItemEntityList = mCommentItemEntityList;
    }

    public void setListMap(Map<String, List<VideoCommentItemEntity>> mListMap) {
        this.mListMap = mListMap;
    }
}
