/*
 * Opens the short-video player from a tapped video in the search results, handing over the whole
 * video list shown and the tapped index.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.SearchAllFragment;

import java.util.ArrayList;

public class SearchVideoClickListener implements BaseQuickAdapter.OnItemClickListener{
    public final SearchAllFragment fragment;

    public SearchVideoClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShortVideoParamEntity shortVideoParamEntity = new ShortVideoParamEntity();
        // The adapter's list is passed as is, so the index matches the tapped row; a list set by
        // SearchResultHandler holds at most three items.
        shortVideoParamEntity.setVideoItemEntities((ArrayList) SearchAllFragment.getVideoAdapter(fragment).getData());
        shortVideoParamEntity.setIndex(position);
        shortVideoParamEntity.setSearch(SearchAllFragment.getKeyword(fragment));
        // Refresh and load-more are both turned off for this list.
        shortVideoParamEntity.setRefreshAble(false);
        shortVideoParamEntity.setLoadMore(false);
        ShortVideoActivity.start(SearchAllFragment.activityOf(fragment), shortVideoParamEntity);
    }
}
