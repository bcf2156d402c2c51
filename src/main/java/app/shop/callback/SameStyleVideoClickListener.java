/*
 * A tap on a same-style video opens ShortVideoActivity over the adapter's whole list, starting at
 * the tapped position, with refresh and load-more turned off. The activity is reached through the
 * load callback that created this listener.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import java.util.ArrayList;

/**
 * @desc：同款商品视频列表点击监听
 */
public class SameStyleVideoClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SameStyleVideoLoadCallback callback;

    public SameStyleVideoClickListener(SameStyleVideoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShortVideoParamEntity paramEntity = new ShortVideoParamEntity();
        // Raw cast: the adapter's data must be an ArrayList, or a ClassCastException is thrown
        // here.
        paramEntity.setVideoItemEntities((ArrayList) callback.activity.getSameStyleAdapter().getData());
        // The tapped grid position becomes the start index in the player's list.
        paramEntity.setIndex(position);
        paramEntity.setRefreshAble(false);
        paramEntity.setLoadMore(false);
        ShortVideoActivity.start(callback.activity.getViewActivity(), paramEntity);
    }
}
