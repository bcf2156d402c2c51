/*
 * Runs after a background-music download fails. It resets the item at the given position to status
 * 1 with zero progress, redraws its button and shows a failure toast. A null adapter, or a
 * position not below the current list size, ends the run with no change and no toast. A null item
 * still gets the toast.
 */
package app.chat.listener2;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

public class MusicItemDownloadFailedRunnable implements Runnable {
    public final BgmDownloadListener owner;
    public final int position;

    public MusicItemDownloadFailedRunnable(BgmDownloadListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        if (MusicItemFragment.getAdapter(owner.fragment) != null && MusicItemFragment.getAdapter(owner.fragment).getData().size() > position) {
            MusicItemEntity entity = MusicItemFragment.getAdapter(owner.fragment).getItem(position);
            if (entity != null) {
                entity.status = 1;
                entity.setProgress(0);
                MusicItemFragment.getAdapter(owner.fragment).updateButton(position, entity);
            }
            ToastUtil.toastShortMessage(owner.fragment.getResources().getString(R.string.bgm_select_activity_download_failed));
        }
    }
}
