/*
 * Extracts evenly spaced frames from a video with MediaMetadataRetriever and writes a chosen frame
 * as a JPEG under the cache's "covers" directory. release deletes those files. All three parts
 * share coverDir, which creates the directory when it is needed.
 */
package app.social.chat.mvp.ui.media.picker.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Frames of a video to choose its cover from, and the chosen covers saved in the cache until the
 * publish screen is left.
 */
public class ThumbnailPicker {

    static File coverDir(Context context) {
        File dir = new File(context.getCacheDir(), "covers");
        // Creates the directory on each call when it is absent. The result is ignored, so if the
        // directory cannot be made, later writes fail and save returns null.
        dir.mkdirs();
        return dir;
    }

    /** Up to count frames spread evenly over the video. */
    public static List<Bitmap> frames(String videoPath, int count) {
        List<Bitmap> frames = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds and getFrameAtTime takes microseconds,
            // hence the factor of 1000. A missing duration means every frame is taken at time 0.
            long micros = duration == null ? 0 : Long.parseLong(duration) * 1000;
            for (int i = 0; i < count; i++) {
                // Frame i is taken at duration × i / count. A 10,000 ms video with count 4 gives
                // 0, 2.5, 5 and 7.5 s, so the end itself is never sampled. Frames that cannot be
                // decoded are skipped, and a count of 0 or less gives an empty list.
                Bitmap frame = retriever.getFrameAtTime(micros * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) frames.add(frame);
            }
        } catch (RuntimeException e) {
            // no readable video: no frames
        } finally {
            try {
                // The retriever is released even after a failure, to free its native resources.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
        return frames;
    }

    /** Saves a frame as a JPEG cover; its path, or null when it could not be written. */
    public static String save(Context context, Bitmap frame) {
        // The file is named after the current time in milliseconds.
        File cover = new File(coverDir(context), "cover_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            // JPEG quality is 90. Try-with-resources closes the stream before the path is
            // returned.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return cover.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the saved covers. */
    public static void release(Context context) {
        // Only the files are deleted; the directory stays. A listing that comes back null is
        // ignored.
        File[] files = coverDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
