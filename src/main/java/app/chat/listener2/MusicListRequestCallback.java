/*
 * Handles the music-list response for the page held in the fragment's pageNo. Page 1 replaces both
 * the adapter's data and the fragment's stored music list, and later pages are appended. Every
 * page with data is cached in MusicDownloader first. A response with null data changes nothing.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;

import app.network.ResponseObserver;
import app.chat.media.music.MusicDownloader;

import java.util.Collection;
import java.util.List;

public class MusicListRequestCallback extends ResponseObserver {
    public final MusicItemFragment fragment;

    public MusicListRequestCallback(MusicItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity listBaseEntity = (BaseEntity) o;
        if (listBaseEntity.getData() != null) {
            // pageNo is read when the response arrives, so it must still hold the page that was
            // requested; MusicItemRefreshListener sets it before each reload.
            if (fragment.pageNo == 1) {
                MusicDownloader.getInstance().cacheMusicList((List) listBaseEntity.getData());
                BaseQuickAdapter adapter = MusicItemFragment.getAdapter(fragment);
                List data = (List) listBaseEntity.getData();
                MusicItemFragment.setMusicList(fragment, data);
                // The page-1 branch never checks the page length, so no-more-data is only
                // signalled from later pages.
                adapter.setNewData(data);
            } else {
                MusicDownloader.getInstance().cacheMusicList((List) listBaseEntity.getData());
                MusicItemFragment.getAdapter(fragment).addData((Collection) listBaseEntity.getData());
                // A page shorter than pageSize is the last one, for example 7 items with a
                // pageSize of 10. Only then is mSrlMusic.finishLoadMoreWithNoMoreData() called.
                if (((List) listBaseEntity.getData()).size() < fragment.pageSize) {
                    fragment.mSrlMusic.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
