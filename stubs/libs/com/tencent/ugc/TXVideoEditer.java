// Stand-in for LiteAVSDK's TXVideoEditer (com.tencent.liteav:LiteAVSDK_Professional). The served
// SDK needs its native engine, which does not load under Robolectric; this plain stand-in "generates"
// by copying the source video to the output path in the background and then reports the result on
// the main thread, so the app's compress-then-upload code runs.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TXVideoEditer {

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String videoPath;
    private TXVideoGenerateListener listener;

    public TXVideoEditer(Context context) {
    }

    public int setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        return 0;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.listener = listener;
    }

    /** Writes the video to outputPath; the listener, which may be set after this call, hears the end. */
    public void generateVideo(int videoCompressed, final String outputPath) {
        final String source = videoPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
                try {
                    Files.copy(new File(source).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                    result.descMsg = "ok";
                } catch (IOException | RuntimeException e) {
                    result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                    result.descMsg = String.valueOf(e.getMessage());
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGenerateProgress(1f);
                            listener.onGenerateComplete(result);
                        }
                    }
                });
            }
        }).start();
    }

    public void release() {
        listener = null;
    }
}
