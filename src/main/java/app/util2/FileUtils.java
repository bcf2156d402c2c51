/*
 * Wraps java.io.File calls on plain paths and turns their failures into false, 0 or null instead
 * of exceptions. write depends on createFile, so the file and its folders exist before a
 * FileWriter opens it.
 */
package app.util2;

import android.net.Uri;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Local files: existence, size, creation and their content Uris. */
public class FileUtils {

    /** A File, or a path, that names an existing file. */
    public static boolean isFileExists(Object file) {
        // Anything other than a File is turned into a path through toString, so a String works;
        // null gives false.
        File f = file instanceof File ? (File) file : file == null ? null : new File(file.toString());
        return f != null && f.exists();
    }

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    public static long getFileSize(String path) {
        File f = getFileByPath(path);
        // A missing path or a directory gives 0, the same as an empty file.
        return f != null && f.isFile() ? f.length() : 0;
    }

    /** Creates the file and its folders unless it exists; false when it can't be had. */
    public static boolean createFile(String path) {
        File f = new File(path);
        if (f.exists()) {
            // An existing directory at path counts as failure and an existing file as success; the
            // file is not truncated.
            return f.isFile();
        }
        File dir = f.getParentFile();
        try {
            // mkdirs runs only when the folder is missing. createNewFile returns false if the file
            // appeared in between.
            return (dir == null || dir.exists() || dir.mkdirs()) && f.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File f = getFileByPath(path);
        // Only plain files are removed; a directory gives false.
        return f != null && f.isFile() && f.delete();
    }

    /** A path on this device (not a web address). */
    public static boolean isLocalPath(String path) {
        // Any string not starting with one of the two web prefixes counts, including relative
        // paths and other uri schemes.
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }

    public static boolean isVideoFile(String path) {
        String p = path == null ? "" : path.toLowerCase();
        // Decided by extension alone, ignoring case; null gives false.
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".avi") || p.endsWith(".mkv");
    }

    public static Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static void write(String path, String content, boolean append) {
        if (!createFile(path)) {
            return;
        }
        // append false replaces the old content. try-with-resources closes the writer even when
        // write throws.
        try (FileWriter writer = new FileWriter(path, append)) {
            writer.write(content);
        } catch (IOException ignored) {
            // a log that can't be written is dropped
        }
    }
}
