/*
 * Binds rank rows from a list of ListBean; a row's place is worked out from its position in the
 * adapter's data, not read from a field.
 */
package com.solsanix.chat.mvp.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.bean.ListBean;

import app.image.ImageLoader;

import java.util.List;

/** A rank list: place, avatar, name and the coins counted for each user. */
public class LiveRankAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public LiveRankAdapter(List<ListBean> data) {
        super(R.layout.item_live_rank, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListBean item) {
        // The place is the item's first index plus one, so the third item shows 3; the data must
        // already be in rank order.
        helper.setText(R.id.tv_rank_position, String.valueOf(getData().indexOf(item) + 1));
        ImageLoader.loadAvatar(mContext, item.getAvatarThumb(), (ImageView) helper.getView(R.id.iv_rank_avatar));
        helper.setText(R.id.tv_rank_name, item.getUserNiceName());
        // The total coins are followed by the coin name from AppConfig.
        helper.setText(R.id.tv_rank_coin, item.getTotalcoin() + " " + AppConfig.getInstance().getCoinName());
    }
}
