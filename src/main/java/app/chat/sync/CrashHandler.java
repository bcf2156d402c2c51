/*
 * On an uncaught exception, this handler timestamps the crash, passes it to the optional listener,
 * writes its text to a file named from the prefix and timestamp, then forwards it to CrashUtils'
 * saved default handler.
 */
package app.chat.sync;

import androidx.annotation.NonNull;

import app.util2.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String logPathPrefix;
    public final CrashUtils.OnCrashListener reportCallback;

    public CrashHandler(CrashUtils.OnCrashListener callback, String logPathPrefix) {
        this.reportCallback = callback;
        this.logPathPrefix = logPathPrefix;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        final String now = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss").format(new Date());
        final CrashUtils.CrashInfo crashInfo = new CrashUtils.CrashInfo(now, throwable);
        if (reportCallback != null) {
            reportCallback.onCrash(crashInfo);
        }
        FileUtils.write(logPathPrefix + now + ".txt", crashInfo.toString(), true);
        // Forwarding last means the listener and the log file both run before the previous handler
        // does.
        if (CrashUtils.getDefaultHandler() != null) {
            CrashUtils.getDefaultHandler().uncaughtException(thread, throwable);
        }
    }
}
