/*
 * Opens the short-video player when a list item's cover image is tapped. The whole adapter list,
 * the tapped index and the fragment's video type go into a ShortVideoParamEntity, with load-more
 * and refresh enabled. ShortVideoActivity then starts with it. Taps on any other child view are
 * ignored.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

import java.util.ArrayList;

public class VideoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VideoListFragment fragment;

    public VideoItemChildClickListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.iv_video_cover) {
            ShortVideoParamEntity shortVideoParamEntity = new ShortVideoParamEntity();
            // The cast needs the adapter's data to be an ArrayList at runtime, or it throws
            // ClassCastException. The player receives the full list, not just the tapped item.
            shortVideoParamEntity.setVideoItemEntities((ArrayList) VideoListFragment.getAdapter(fragment).getData());
            shortVideoParamEntity.setIndex(i);
            shortVideoParamEntity.setType(VideoListFragment.getVideoType(fragment));
            shortVideoParamEntity.setLoadMore(true);
            shortVideoParamEntity.setRefreshAble(true);
            ShortVideoActivity.start(VideoListFragment.getHostActivityForPlay(fragment), shortVideoParamEntity);
        }
    }
}
