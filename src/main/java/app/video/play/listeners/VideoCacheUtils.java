package app.video.play.listeners;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class VideoCacheUtils {
    public static final String CACHE_DIR_NAME = "video-cache";

    /**
     * Return a directory in which to write cache files
     */
    public static File getCacheDir(Context context) {
        File file = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; external cache is only tried then.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            // has sd card
            file = context.getExternalCacheDir();
        }
        // getExternalCacheDir can still return null while mounted, so fall back.
        if (null == file) {
            // no sd card
            file = context.getCacheDir();
        }
        if (null == file) {
            // fallback to the app's internal cache path
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            // This path is only built, not created; it may not exist.
            file = new File(cacheDirPath);
        }
        return file;
    }

    /**
     * Return an video cache directory in which to write cache files
     */
    public static File getVideoCacheDir(Context context) {
        // The subdirectory is not created here; callers must create it before writing.
        return new File(getCacheDir(context), CACHE_DIR_NAME);
    }

    /**
     * 删除文件夹下的文件（不处理子目录），有文件删除失败时返回false
     *
     * @param dir 目录文件
     */
    public static boolean clearDirectory(File dir) {
        // listFiles returns null for a non-directory or unreadable path; that counts as success.
        File[] fileList = dir.listFiles();
        if (null != fileList) {
            //清除缓存文件
            for (File file : fileList) {
                // Subdirectories are skipped; the first failed delete stops the loop, leaving
                // later files.
                if (!file.isDirectory() && file.exists() && !file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 递归删除文件或文件夹，返回值只取决于最外层文件或文件夹的删除结果
     */
    public static boolean deleteRecursive(String path) {
        File root = new File(path);
        if (root.exists()) {
            if (root.isFile()) {
                return root.delete();
            }
            String[] tempList = root.list();
            if (null != tempList) {
                for (String value : tempList) {
                    // Child results are ignored; a leftover child makes the final delete of a
                    // non-empty directory fail.
                    deleteRecursive(path + File.separator + value);
                }
            }
            //删除
            return root.delete();
        }
        // A missing path counts as already deleted.
        return true;
    }
}
