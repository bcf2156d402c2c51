/*
 * Gives an OkDownload speed-tracking download listener an empty body for each of the eight
 * callbacks it overrides. A subclass can then override only the events it needs. An instance used
 * as it is reacts to no download event.
 */
package i.o.a.b.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public class DownloadCallbackAdapter extends DownloadListener4WithSpeed {

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockCount, int contentLength, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int offset, long increaseBytes, @NonNull SpeedCalculator info) {

    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo cause, @NonNull SpeedCalculator info) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {

    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo cause, boolean realCause, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel info) {

    }

    /**
     * Completion arrives here with its EndCause and a nullable exception, so a subclass that needs
     * finish or error handling overrides this method.
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull SpeedCalculator info) {

    }
}
