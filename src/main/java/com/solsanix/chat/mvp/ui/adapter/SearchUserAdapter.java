/*
 * Binds user search results: an avatar, the nickname with the current search keyword highlighted,
 * and two formatted counts placed into the x_play and x_video strings.
 */
package com.solsanix.chat.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.span.CommentSpanUtils;

import java.util.List;

/**
 * 用户搜索结果
 */
public class SearchUserAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    /**
     * The keyword is read on every bind, not per item. After setKeyword, existing rows change
     * their highlighting only when they are bound again.
     */
    public String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public SearchUserAdapter(@Nullable List<FriendEntity> data) {
        super(R.layout.rv_search_user, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendEntity item) {
        if (item.getHeadpicImg() != null) {
            ImageLoader.loadAvatar(mContext, item.getHeadpicImg(),
                    helper.getView(R.id.iv_user_user_icon));
        }

        // buildHighlightSpan receives whatever keyword was last set, which is still null if
        // setKeyword has never been called.
        helper.setText(R.id.tv_user_title, CommentSpanUtils.buildHighlightSpan(keyword, item.getNickName()))
                .setText(R.id.tv_user_play_count, String.format(mContext.getString(R.string.x_play),
                        CommonUtils.formatCount(item.getVideoCount())))
                .setText(R.id.tv_user_video_count, String.format(mContext.getString(R.string.x_video),
                        CommonUtils.formatCount(item.getVideoCount())));

    }
}
