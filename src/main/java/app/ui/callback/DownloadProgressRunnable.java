/*
 * Turns the downloader's byte counts into a whole percentage and writes it into MainActivity's
 * progress text through the download_progress format string.
 */
package app.ui.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

public class DownloadProgressRunnable implements Runnable {
    public final ApkDownloadConsumer downloader;

    public DownloadProgressRunnable(ApkDownloadConsumer downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        // Multiplying by 100 before the long division keeps the precision: 512 of 2048 bytes gives
        // 51200 / 2048 = 25, where 512 / 2048 * 100 would give 0.
        int downloaded = (int) (ApkDownloadConsumer.getDownloadedSize(downloader) * 100L / ApkDownloadConsumer.getTotalSize(downloader));
        MainActivity.getProgressText(downloader.activity).setText(String.format(downloader.activity.getString(R.string.download_progress), downloaded));
    }

}
