/*
 * Binds topic search results: a rounded cover image, the topic name with the current search
 * keyword highlighted, and formatted play and video counts.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.span.CommentSpanUtils;

import java.util.List;

/**
 * 话题搜索结果
 */
public class SearchTopicAdapter extends BaseQuickAdapter<TopicItemEntity, BaseViewHolder> {
    /**
     * The keyword is read on every bind rather than stored per item. After setKeyword, rows
     * already on screen keep their old highlighting until they are bound again, for example after
     * the owner notifies the adapter of a data change.
     */
    public String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchTopicAdapter(@Nullable List<TopicItemEntity> data) {
        super(R.layout.rv_search_topic, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicItemEntity item) {

        if (item.getTopicAbbrImg() != null) {
            // The corner radius is 3dp converted to pixels for the current display.
            ImageLoader.loadRoundedImage(mContext, item.getTopicAbbrImg(),
                    helper.getView(R.id.iv_topic_user_icon), CommonUtils.dpToPx(mContext, 3.0F));
        }

        // Counts go through CommonUtils.formatCount before being placed into the x_play and
        // x_video format strings.
        helper.setText(R.id.tv_topic_title, CommentSpanUtils.buildHighlightSpan(keyword, item.getTopicName()))
                .setText(R.id.tv_topic_play_count, String.format(mContext.getString(R.string.x_play),
                        CommonUtils.formatCount(item.getPlayCount())))
                .setText(R.id.tv_topic_video_count, String.format(mContext.getString(R.string.x_video),
                        CommonUtils.formatCount(item.getVideoCount())));

    }
}
