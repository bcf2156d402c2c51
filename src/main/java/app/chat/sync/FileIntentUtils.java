package app.chat.sync;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.solsanix.chat.MyApplication;

import java.io.File;

/** An intent that opens a downloaded file in an app that can show its type. */
public class FileIntentUtils {
    public static final String AUTHORITY = "com.solsanix.chat.provider";

    /** Null when the file does not exist. */
    public static Intent buildOpenIntent(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        Uri uri = FileProvider.getUriForFile(MyApplication.getInstance(), AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
