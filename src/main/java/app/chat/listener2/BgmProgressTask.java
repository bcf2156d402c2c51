/*
 * Runs on the UI thread to show download progress for one music row. It looks up the item at the
 * stored position, records the progress, sets status to 2, then asks the adapter to update only
 * that row's button.
 */
package app.chat.listener2;

import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;

public class BgmProgressTask implements Runnable {
    public final BgmDownloadListener downloadListener;
    public final int position;
    public final int progress;

    public BgmProgressTask(BgmDownloadListener downloadListener, int position, int progress) {
        this.downloadListener = downloadListener;
        this.position = position;
        this.progress = progress;
    }

    @Override
    public void run() {
        MusicItemEntity itemEntity = MusicItemFragment.getAdapter(downloadListener.fragment).getItem(position);
        // When getItem returns null for this position, nothing is changed and no button is
        // updated.
        if (itemEntity != null) {
            itemEntity.setProgress(progress);
            itemEntity.status = 2;
            MusicItemFragment.getAdapter(downloadListener.fragment).updateButton(position, itemEntity);
        }
    }
}
