/*
 * Runs after a background-music download finishes. It marks the item at the given position as
 * status 3, stores the received local path, sets progress to 100 and redraws its button. A null
 * adapter, a position beyond the current list or a null item leaves everything unchanged.
 */
package app.chat.listener2;

import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;

public class MusicItemLoadedRunnable implements Runnable {
    public final BgmDownloadListener owner;
    public final int position;
    public final String path;

    public MusicItemLoadedRunnable(BgmDownloadListener owner, int position, String path) {
        this.owner = owner;
        this.position = position;
        this.path = path;
    }

    @Override
    public void run() {
        if (MusicItemFragment.getAdapter(owner.fragment) != null && MusicItemFragment.getAdapter(owner.fragment).getData().size() > position) {
            MusicItemEntity entity = MusicItemFragment.getAdapter(owner.fragment).getItem(position);
            if (entity != null) {
                entity.status = 3;
                entity.setLoadPath(path);
                entity.setProgress(100);
                MusicItemFragment.getAdapter(owner.fragment).updateButton(position, entity);
            }
        }
    }
}
