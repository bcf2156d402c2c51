package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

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
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            timber.log.Timber.w(e);
        }
        return null;
    }

    public static File toFile(Uri uri) {
        return new File(getPath(AppContext.get(), uri));
    }
}
