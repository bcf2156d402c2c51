// Stand-in for UGCKit's CoverUtil (Tencent UGCKit demo module, never published): saves the first
// frame of a video as a JPEG cover in the background and hands its path to the listener on the main
// thread (null when no frame could be read).
package com.tencent.qcloud.ugckit.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CoverUtil {

    public interface ICoverListener {
        void onCoverPath(String coverPath);
    }

    private static final CoverUtil instance = new CoverUtil();
    private String inputPath;

    public static CoverUtil getInstance() {
        return instance;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void createThumbFile(final ICoverListener listener) {
        final String video = inputPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String cover = saveFirstFrame(video);
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCoverPath(cover);
                    }
                });
            }
        }).start();
    }

    static String saveFirstFrame(String video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File cover = new File(ToastUtil.app().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }
}
