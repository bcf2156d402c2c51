/*
 * Handles one page of music search results for a MusicDialogFragment. It queues the page's items
 * for download, then replaces the adapter data on page 1 or appends it on later pages. It stops
 * further load-more once a page comes back short.
 */
package app.comment.dialog;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.chat.media.music.MusicDownloader;
import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MusicPageLoadCallback extends ResponseObserver {
    public final MusicDialogFragment fragment;

    public MusicPageLoadCallback(final MusicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(final Object o) {
        final BaseEntity baseEntity = (BaseEntity) o;
        // Null data becomes an empty list, so the download call, the adapter update and the size
        // check all see a list.
        if (baseEntity.getData() == null) {
            baseEntity.setData(new ArrayList<>());
        }
        MusicDownloader.getInstance().download((List) baseEntity.getData());
        // The fragment's page number decides the mode: page 1 starts a fresh list, and any other
        // page extends the current one.
        if (MusicDialogFragment.getPageNo(this.fragment) == 1) {
            MusicDialogFragment.getAdapter(this.fragment).setNewData((List) baseEntity.getData());
        } else {
            MusicDialogFragment.getAdapter(this.fragment).addData((Collection) baseEntity.getData());
        }
        // With a page size of 20, a page of 12 items means the list is exhausted, so the refresh
        // layout shows no more data.
        if (((List) baseEntity.getData()).size() < MusicDialogFragment.getPageSize(this.fragment)) {
            this.fragment.mSrlSearchMusic.finishLoadMoreWithNoMoreData();
        }
    }
}
