/*
 * Opens the short-video player on the tapped search result. The parameters carry the adapter's
 * whole current list, the tapped position as the start index, and the fragment's video type and
 * keyword. They also turn on both refresh and load more in the player.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.SearchVideoListFragment;

import java.util.ArrayList;

public class SearchVideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchVideoListFragment fragment;

    public SearchVideoItemClickListener(SearchVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ShortVideoParamEntity paramEntity = new ShortVideoParamEntity();
        // The raw cast requires the adapter's data to be an ArrayList; any other List type would
        // throw a ClassCastException here.
        paramEntity.setVideoItemEntities((ArrayList) fragment.getAdapter().getData());
        paramEntity.setIndex(position);
        paramEntity.setType(fragment.getVideoType());
        paramEntity.setSearch(fragment.getKeyword());
        paramEntity.setRefreshAble(true);
        paramEntity.setLoadMore(true);
        ShortVideoActivity.start(fragment.getHostActivity(), paramEntity);
    }
}
