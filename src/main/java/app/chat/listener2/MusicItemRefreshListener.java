/*
 * Maps pull gestures on the music list to paging. Load-more raises the fragment's page number by
 * one, refresh resets it to 1, and both then call MusicItemFragment.reloadMusic.
 * MusicListRequestCallback later reads the same pageNo to pick between replacing and appending
 * rows.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public class MusicItemRefreshListener implements OnRefreshLoadMoreListener {

    public final MusicItemFragment fragment;

    public MusicItemRefreshListener(MusicItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo++;
        MusicItemFragment.reloadMusic(fragment);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo = 1;
        MusicItemFragment.reloadMusic(fragment);
    }
}
