package app.chat.sync;

import app.util2.AppContext;
import app.util2.CrashHelper;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

public final class CrashUtils {

    /**
     * Captured once, when the class loads, so it keeps the handler that was in place before
     * install replaced it.
     */
    public static final String fileSeparator = System.getProperty("file.separator");
    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread
            .getDefaultUncaughtExceptionHandler();

    /**
     * Always throws; the class is used only through its static members.
     */
    public CrashUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** The listener when crash. */
    public interface OnCrashListener {
        void onCrash(CrashInfo crashInfo);
    }

    /**
     * Return the default uncaught exception handler.
     *
     * @return the default uncaught exception handler
     */
    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    /** Init the crash's utils. */
    public static void initDefault() {
        // Same as init(null): the fallback directory and no listener.
        initDirectory("");
    }

    /**
     * Init the crash's utils.
     *
     * @param listener The listener when crash.
     */
    public static void init(final OnCrashListener listener) {
        install("", listener);
    }

    /**
     * Init the crash's utils.
     *
     * @param dir The directory of saving crash info.
     */
    public static void initDirectory(@NonNull final File dir) {
        // A null dir throws NullPointerException here.
        install(dir.getAbsolutePath(), null);
    }


    /**
     * Each call replaces the process-wide default handler, so the last call wins. A given path
     * gets a trailing separator, e.g. "/data/logs" becomes "/data/logs/".
     */
    public static void install(String crashDir, OnCrashListener onCrashListener) {
        // Without a directory, fall back to "crash" in the app's external or internal files dir.
        if (CrashHelper.isEmpty(crashDir)) {
            // The external files dir is used only when the SD card is available and that dir is
            // non-null.
            if (CrashHelper.isSdCardAvailable() && AppContext.getContext().getExternalFilesDir(null) != null) {
                crashDir = AppContext.getContext().getExternalFilesDir(null) + fileSeparator
                        + "crash" + fileSeparator;
            } else {
                crashDir = AppContext.getContext().getFilesDir() + fileSeparator + "crash"
                        + fileSeparator;
            }
        } else {
            if (!crashDir.endsWith(fileSeparator)) crashDir += fileSeparator;
        }
        Thread.setDefaultUncaughtExceptionHandler(createHandler(crashDir, onCrashListener));
    }
    /**
     * Init the crash's utils.
     *
     * @param dirPath The path of directory to save crash info.
     */
    public static void initDirectory(final String dirPath) {
        install(dirPath, null);
    }

    /**
     * Init the crash's utils.
     *
     * @param dir      The directory of saving crash info.
     * @param listener The listener when crash.
     */
    public static void initDirectory(@NonNull final File dir,
                                     final OnCrashListener listener) {
        install(dir.getAbsolutePath(), listener);
    }

    public static Thread.UncaughtExceptionHandler createHandler(final String crashDirPath,
                                                                final OnCrashListener listener) {
        CrashHandler crashHandler = new CrashHandler(listener, crashDirPath);
        return crashHandler;
    }

    public static final class CrashInfo {

        public CrashHelper.Report info;
        public Throwable throwable;

        /**
         * The crash time is placed first in the report.
         */
        public CrashInfo(String time, Throwable throwable) {
            this.throwable = throwable;
            info = new CrashHelper.Report("Crash");
            info.addFirst("Time Of Crash", time);
        }

        /**
         * Add extra head info.
         *
         * @param extras The extra info.
         */
        public final void addExtras(Map<String, String> extras) {
            info.addExtras(extras);
        }

        public final void addInfo(String key, String value) {
            info.addInfo(key, value);
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        @Override
        public String toString() {
            // The report text comes first, then the throwable's stack trace.
            return info.toString() + CrashHelper.getStackTrace(throwable);
        }
    }
}
