// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): its file helpers, a(file, text,
// append) writes a text file and a(file, charset) reads one (null when it can't be read).
package cn.tillusory.sdk.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TiUtils {
    public static void a(File file, String text, boolean append) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // nothing saved
        }
    }

    public static String a(File file, String charset) {
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName(charset));
        } catch (IOException e) {
            return null;
        }
    }
}
