package app.chat.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import i.o.a.b.live.UploadListener;
import okhttp3.ResponseBody;

/** Writes a downloaded response body to a local file and reports the saved path. */
public class FileDownloader {

    public static void download(String path, ResponseBody body, UploadListener listener) {
        File file = new File(path);
        listener.onStart();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                if (total > 0) {
                    listener.onProgress((int) (written * 100 / total));
                }
            }
        } catch (IOException e) {
            listener.onUploadFailure(e.getMessage());
            return;
        }
        listener.onUploadSuccess(file.getPath());
    }
}
