/*
 * Resolves picked Uris to files. getPath tries the file scheme and then the media DATA column;
 * toFile falls back to copying the content into the app's cache directory when no path comes back.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.StreamUtils;

/** Turns the Uris that pickers hand back into local file paths. */
public class UriFactory {

    /** A file Uri gives its path; a content Uri the DATA column of its media row, or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A provider without the DATA column may throw or return no row, and either way the result
        // is null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            timber.log.Timber.w(e);
        }
        return null;
    }

    /** A Uri with no file path, as a document picker gives, is copied into the cache under its name. */
    public static File toFile(Uri uri) {
        Context context = AppContext.get();
        String path = getPath(context, uri);
        if (path != null) {
            return new File(path);
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Without a display name, the Uri's last path segment names the copy.
            String name = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getLastPathSegment();
            // getName keeps only the final segment, so "a/b.jpg" becomes b.jpg in the cache. A
            // missing name becomes "null", and an earlier copy with the same name is overwritten.
            File copy = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                StreamUtils.copy(in, out, 8192);
            }
            return copy;
        } catch (IOException | RuntimeException e) {
            timber.log.Timber.w(e);
            return null;
        }
    }
}
