/*
 * Builds a ShortVideoParamEntity from the grid adapter's current data, the tapped position and the
 * fragment's videoType and keyNo, with refresh and load-more on. It then starts ShortVideoActivity
 * from the fragment's activity.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;

import java.util.ArrayList;

/**
 * A tap on a video of the grid plays the grid's videos from that one, paging on with the same
 * type and key (music, topic or user number).
 */
public class VideoListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeVideoListFragment fragment;

    public VideoListItemClickListener(HomeVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShortVideoParamEntity paramEntity = new ShortVideoParamEntity();
        // The adapter's list is passed with a raw cast to ArrayList, so getData() must return an
        // ArrayList; the player gets only the items loaded so far.
        paramEntity.setVideoItemEntities((ArrayList) fragment.getVideoAdapter().getData());
        // The adapter position is used as the list index, e.g. tapping the fourth cell starts at
        // index 3, as long as the adapter has no header rows.
        paramEntity.setIndex(position);
        paramEntity.setType(fragment.videoType);
        paramEntity.setKeyNo(fragment.keyNo);
        paramEntity.setRefreshAble(true);
        paramEntity.setLoadMore(true);
        ShortVideoActivity.start(fragment.mActivity, paramEntity);
    }
}
