/*
 * Runnable that, when run, swaps the update dialog of the downloader's activity for a confirm
 * dialog showing the update-failed message.
 */
package app.ui.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.dialog.SmsCodeDialog;

public class UpdateFailedRunnable implements Runnable {
    /**
     * Only its activity is read, to find both dialogs and the message text.
     */
    public final ApkDownloadConsumer downloader;

    public UpdateFailedRunnable(ApkDownloadConsumer downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        // Closes the update dialog before the failure dialog opens.
        MainActivity.getUpdateDialog(downloader.activity).dismiss();
        SmsCodeDialog.showConfirmDialog(MainActivity.getHostActivity(downloader.activity), null, downloader.activity.getString(R.string.update_version_failed), false);
    }

}
