/*
 * Lists topic suggestions for a search query, showing only each topic's name as plain text, with
 * no keyword highlighting and no click ids registered.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.R;

import java.util.List;

/**
 * 话题搜索
 */
public class TopicSearchAdapter extends BaseQuickAdapter<TopicItemEntity, BaseViewHolder> {

    public TopicSearchAdapter(@Nullable List<TopicItemEntity> data) {
        super(R.layout.rv_topic_search, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicItemEntity item) {
        // Only the topic name is bound here; images and counts are shown only by the richer topic
        // result adapter.
        helper.setText(R.id.tv_search_topic, item.getTopicName());
    }
}
