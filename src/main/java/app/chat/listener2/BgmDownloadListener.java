/*
 * Receives download callbacks for music items and hands each one to the UI thread as its own
 * Runnable, which updates the row at the given adapter position in the owning MusicItemFragment.
 * Progress, success and failure each log a warning first, then post a task that carries the
 * position and the result data.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;
import com.tencent.qcloud.ugckit.utils.BackgroundTasks;

import app.chat.media.music.MusicDownloader;

import timber.log.Timber;

public class BgmDownloadListener implements MusicDownloader.OnDownloadListener {
    /**
     * Owning screen; every posted task reaches the adapter through this reference.
     */
    public final MusicItemFragment fragment;

    public BgmDownloadListener(MusicItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBgmDownloadSuccess(int position, String filePath) {
        Timber.w("onBgmDownloadSuccess filePath:" + filePath, new Object[0]);
        BackgroundTasks.getInstance().runOnUiThread(new MusicItemLoadedRunnable(this, position, filePath));
    }

    @Override
    public void onDownloadFail(int position, String errMsg) {
        Timber.w("onDownloadFail errorMsg:" + errMsg, new Object[0]);
        BackgroundTasks.getInstance().runOnUiThread(new MusicItemDownloadFailedRunnable(this, position));
    }

    @Override
    public void onDownloadProgress(int position, int progress) {
        Timber.w("onDownloadProgress progress:" + progress, new Object[0]);
        BackgroundTasks.getInstance().runOnUiThread(new BgmProgressTask(this, position, progress));
    }
}
