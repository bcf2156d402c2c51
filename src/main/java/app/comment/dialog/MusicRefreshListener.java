package app.comment.dialog;

import androidx.annotation.NonNull;

import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

/**
 * Paging for music search results, driven by the refresh layout.
 */
public class MusicRefreshListener implements e_2 {

    public final MusicSearchActionListener searchListener;

    public MusicRefreshListener(MusicSearchActionListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {
        // 加载更多
        MusicDialogFragment.setPageNo(searchListener.musicFragment, MusicDialogFragment.getPageNo(searchListener.musicFragment) + 1);
        MusicDialogFragment.doSearch(searchListener.musicFragment);
    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {
        // 刷新拉取数据
        MusicDialogFragment.setPageNo(searchListener.musicFragment, 1);
        MusicDialogFragment.doSearch(searchListener.musicFragment);
    }
}
