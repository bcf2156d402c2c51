/*
 * Builds one image-capture intent and sends it from either an activity or a fragment, so the
 * result returns to whichever started it. openCamera, takePhoto and openCameraInFragment only
 * forward to startCamera. The gallery helpers all end in scanFile, which registers one path with
 * MediaScannerConnection.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Opens the camera to take a photo into a given uri, and tells the gallery about new image files.
 */
public class CameraUtils {

    private static Intent captureIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT has the camera write the full picture to output instead of returning a
        // small thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app read and write output when it is a content uri that
        // it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void startCamera(Activity activity, Uri output, int requestCode) {
        activity.startActivityForResult(captureIntent(output), requestCode);
    }

    public static void startCamera(Fragment fragment, Uri output, int requestCode) {
        // Started from the fragment, the result is delivered to the fragment's onActivityResult
        // rather than only its activity's.
        fragment.startActivityForResult(captureIntent(output), requestCode);
    }

    public static void openCamera(Activity activity, Uri output, int requestCode) {
        startCamera(activity, output, requestCode);
    }

    public static void takePhoto(Activity activity, Uri output, int requestCode) {
        startCamera(activity, output, requestCode);
    }

    public static void openCameraInFragment(Fragment fragment, Uri output, int requestCode) {
        startCamera(fragment, output, requestCode);
    }

    /** Has the media scanner add the file, so that the gallery shows it. */
    public static void scanFile(Context context, String path) {
        // The application context keeps the scan, which completes later, from holding an activity.
        // Null mime types let the scanner infer the type from the file. The null callback means no
        // caller learns when the scan is done.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public static void refreshGallery(Context context, String path) {
        scanFile(context, path);
    }

    public static void notifyMediaScanner(Context context, String path) {
        scanFile(context, path);
    }

    public static void saveToAlbum(Context context, String path) {
        // Only scans: the file must already sit at path, because nothing is copied or moved here.
        scanFile(context, path);
    }

    public static void processPhoto(Context context, String path) {
        scanFile(context, path);
    }

    public static void handlePhoto(Context context, String path) {
        scanFile(context, path);
    }
}
