/*
 * A lazily created singleton with one worker thread, so download calls queue up and run one at a
 * time. Each file is written as a .part file and renamed under the bgm folder of the app's files
 * directory only once complete. Listeners are called on that worker thread, not the main thread,
 * so they must post any UI change themselves. cacheMusicList finds a downloaded file on the next
 * listing only when the fileName given to download matches the item's saveFileName.
 */
package app.chat.media.music;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.entity.MusicItemEntity;

import app.util2.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads background music files into the app's bgm folder and tells its listeners about the
 * progress; marks list items whose file is already there as ready (status 3 with loadPath) and the
 * others as to download (status 1).
 */
public class MusicDownloader {

    public interface OnDownloadListener {
        void onBgmDownloadSuccess(int position, String filePath);

        void onDownloadFail(int position, String errMsg);

        void onDownloadProgress(int position, int progress);
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MusicDownloader instance;

    /**
     * Copy-on-write lets listeners be added or removed from the UI thread while the worker loops
     * over them, without ConcurrentModificationException.
     */
    private final List<OnDownloadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One thread means a second download waits until the first ends; this executor is never shut
     * down in this class.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Synchronized, so two threads calling it first at the same moment still share one instance.
     */
    public static synchronized MusicDownloader getInstance() {
        if (instance == null) {
            instance = new MusicDownloader();
        }
        return instance;
    }

    public void addDownloadListener(OnDownloadListener listener) {
        // Adding a listener that is already registered is ignored, so each event reaches each
        // listener once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadListener(OnDownloadListener listener) {
        listeners.remove(listener);
    }

    public File getMusicDir() {
        File dir = new File(MyApplication.getInstance().getFilesDir(), "bgm");
        // mkdirs result is ignored: an existing folder is fine, and a missing one is created again
        // on each call.
        dir.mkdirs();
        return dir;
    }

    /** Sets each item's status from whether its file was downloaded before. */
    public void cacheMusicList(List<MusicItemEntity> items) {
        for (MusicItemEntity item : items) {
            File file = new File(getMusicDir(), item.saveFileName());
            // isFile is false for a missing path and for a directory, so only an existing regular
            // file marks the item ready.
            if (file.isFile()) {
                item.setStatus(3);
                item.setLoadPath(file.getAbsolutePath());
                item.setProgress(100);
            } else if (item.getStatus() != 2) {
                item.setStatus(1);
            }
        }
    }

    /** Search results: the same marking as a page of a music tab. */
    public void download(List<MusicItemEntity> items) {
        // Nothing is fetched here; items are only marked from the files already on disk.
        cacheMusicList(items);
    }

    /** Downloads one file in the background; the listeners get its progress and its local path. */
    public void download(final String fileName, final int position, final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File target = new File(getMusicDir(), fileName);
                // Bytes go to name.part first, so an interrupted download never leaves a partial
                // file under the final name that cacheMusicList would mark ready.
                File part = new File(target.getPath() + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(CommonUtils.getFileUrl(url)).openConnection();
                    // Any status other than 200 is thrown as an IOException and reported through
                    // onDownloadFail.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    // The length is -1 when the server sends none; then every progress value is 0
                    // and nothing after the first 0 is reported before success.
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // For example, 1,500,000 of 3,000,000 bytes gives 150,000,000 /
                            // 3,000,000 = 50; done is a long, so done * 100 does not overflow for
                            // large files.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only changed values below 100 are reported, so each percent goes out
                            // at most once and 100 is left to the success call after the rename.
                            if (progress != lastProgress && progress < 100) {
                                lastProgress = progress;
                                for (OnDownloadListener l : listeners) l.onDownloadProgress(position, progress);
                            }
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot save " + target);
                    }
                    // Success is reported with the final path only after the rename, so the file
                    // is already complete under its real name.
                    for (OnDownloadListener l : listeners) l.onBgmDownloadSuccess(position, target.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception in the try block removes the partial file and reports the
                    // message; a null message arrives as the text "null" through String.valueOf.
                    part.delete();
                    for (OnDownloadListener l : listeners) l.onDownloadFail(position, String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
