/*
 * Background task that grabs one frame from a video at a chosen time, saves it as an image file
 * and reports that file's path. The setters configure the listener, paths, retriever, interval and
 * frame index and must be called before execute. onPreExecute shows a progress dialog.
 * doInBackground reads and saves the frame off the UI thread. onPostExecute dismisses the dialog
 * and then either gives the path to the listener or shows a failure toast.
 */
package app.picker.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsanix.chat.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class FrameExtractTask extends AsyncTask<Integer, Integer, String> {
    @Nullable
    public final WeakReference<Context> contextRef;
    @Nullable
    public FrameExtractListener listener;
    @Nullable
    public String videoPath;
    @Nullable
    public String imagePath;
    @Nullable
    public MediaMetadataRetriever retriever;
    /**
     * Seconds between frames, as doInBackground multiplies it by 1,000,000 to get microseconds;
     * frameIndex counts from 1.
     */
    public int interval;
    public int frameIndex;
    @Nullable
    public ProgressDialog dialog;

    public FrameExtractTask(@NonNull Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public FrameExtractTask setListener(FrameExtractListener listener){
        this.listener = listener;
        return this;
    }

    public FrameExtractTask setVideoPath(@Nullable String videoPath) {
        this.videoPath = videoPath;
        return this;
    }

    public FrameExtractTask setImagePath(@Nullable String imagePath){
        this.imagePath = imagePath;
        return this;
    }

    @Override
    public void onPreExecute() {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        if(dialog == null) {
            dialog = new ProgressDialog(this.contextRef.get());
        }
        dialog.show();
    }

    public FrameExtractTask setRetriever(@Nullable MediaMetadataRetriever retriever) {
        this.retriever = retriever;
        return this;
    }

    public FrameExtractTask setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public FrameExtractTask setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
        return this;
    }

    @Override
    public String doInBackground(Integer... integers) {
        // Any missing input returns null, which onPostExecute reports with the failure toast.
        if (contextRef == null || contextRef.get() == null) {
            return null;
        }
        if (imagePath == null) {
            return null;
        }
        if (this.retriever == null) {
            return null;
        }
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        // Frame time in microseconds
        Bitmap bitmap = this.retriever.getFrameAtTime((long) (frameIndex - 1) * interval * 1000000);
        if (bitmap == null) {
            return null;
        }
        // The frame was read at (frameIndex - 1) * interval seconds, computed in long after the
        // cast so large times don't overflow int, but the file is keyed by interval * frameIndex;
        // e.g. interval 2 and frameIndex 3 read the frame at 4 s (4,000,000 µs) and key the file
        // by 6.
        File file = FileCache.getExtractedFrameFile(contextRef.get(), imagePath, interval * frameIndex);
        if (file == null) {
            return null;
        }
        BitmapUtils.saveBitmap(bitmap, file.getAbsolutePath());
        // The bitmap is recycled as soon as it is saved because it is not used again; success is
        // judged only by whether the file exists afterwards.
        bitmap.recycle();
        if (!file.exists()) {
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onPostExecute(String path) {
        // With the context gone nothing more is done: no dismiss, no listener call and no toast.
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        if(dialog != null) {
            dialog.dismiss();
        }
        if (path != null) {
            if (listener != null) {
                listener.onFrameExtracted(path);
            }
        } else {
            Toast.makeText(contextRef.get(), R.string.get_photo_fails_please_push_again, Toast.LENGTH_LONG).show();
        }
    }

}
