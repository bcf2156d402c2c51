/*
 * Keeps one message's file row in step with an okdownload task. Progress marks the message as
 * downloading, stores a percent on its file entity and draws it on the row's circle view. The end
 * callback finishes the row and removes the task from the presenter's task list. Both callbacks
 * return early when the view has no adapter.
 */
package app.chat.session;

import android.view.View;

import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.CirclePercentView;

import app.util2.ToastUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import i.o.a.b.live.DownloadCallbackAdapter;

import timber.log.Timber;

public class UploadProgressListener extends DownloadCallbackAdapter {

    public final ChatSessionPresenter panel;
    public final ContentMessage message;
    public final int position;

    public UploadProgressListener (ChatSessionPresenter panel, ContentMessage item, int position) {
        this.panel = panel;
        message = item;
        this.position = position;
    }

    @Override
    public void progress (@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {
        super.progress(task, currentOffset, info);
        if ( ChatSessionPresenter.getChatView(panel).getAdapter() == null) {
            return;
        }
        Timber.d("progress  currentOffset= " + currentOffset);

        message.setStatusReport(MessageStatusEnum.downLoading.ordinal());
        long totalLength = task.getInfo().getTotalLength();
        // Percent is the offset times 100 over the total length, so 512 of 2048 bytes gives 25. A
        // zero or unknown total gives 0, and the next line caps the result at 100. Multiplying
        // before dividing keeps small fractions from being lost to integer division.
        int progress = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
        progress = Math.min(progress, 100);
        message.getFileEntity().setPercent(progress);
        
        // The row is found by the task's tag, which must be an Integer position, while taskEnd
        // uses the position field instead. A null view is skipped.
        CirclePercentView percentView = (CirclePercentView)  ChatSessionPresenter.getChatView(panel).getAdapter().getViewByPosition((Integer) task.getTag(), R.id.cpv_file_load);
        if (null != percentView) {
            if (!percentView.isShown()) {
                percentView.setVisibility(View.VISIBLE);
            }
            percentView.setCurPercent(progress);
        }
    }

    @Override
    public void taskEnd (@NonNull DownloadTask task, @NonNull EndCause cause,
                             @Nullable Exception realCause, @NonNull SpeedCalculator info) {
        super.taskEnd(task, cause, realCause, info);
        if ( ChatSessionPresenter.getChatView(panel).getAdapter() == null) {
            return;
        }
        // Only COMPLETED and ERROR are handled; both redraw the row and drop the task, and ERROR
        // also shows a toast. Other causes, such as cancellation, leave the task in the list.
        switch (cause) {
            case COMPLETED:
                message.setStatusReport(MessageStatusEnum.success.ordinal());
                ChatSessionPresenter. getChatView(panel).onRefreshNotifyItemChanged(position);
                ChatSessionPresenter. getDownloadTasks(panel).remove(task);
                break;
            case ERROR:
                ToastUtils.show(R.string.file_no_exit_or_expired);
                message.setStatusReport(MessageStatusEnum.success.ordinal());
                ChatSessionPresenter. getChatView(panel).onRefreshNotifyItemChanged(position);
                ChatSessionPresenter. getDownloadTasks(panel).remove(task);
                break;
            default:
        }
    }
}
