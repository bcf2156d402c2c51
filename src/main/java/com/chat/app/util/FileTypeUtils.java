/*
 * Classifies a path by the MIME type Android maps its extension to.
 */
package com.chat.app.util;

import android.webkit.MimeTypeMap;

import app.util2.FileUtils;

/** Tells picked files apart by their extension: images, videos, anything else. */
public class FileTypeUtils {

    public static boolean isImage(String path) {
        String type = mimeType(path);
        return type != null && type.startsWith("image/");
    }

    public static boolean isVideo(String path) {
        String type = mimeType(path);
        // Falls back to FileUtils.isVideoFile when the extension maps to no video type.
        return (type != null && type.startsWith("video/")) || FileUtils.isVideoFile(path);
    }

    private static String mimeType(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return null;
        }
        // Takes the text after the last dot, lower-cased: "IMG.JPG" gives jpg, which is
        // image/jpeg, while "dir.v2/file" gives "v2/file", which maps to nothing.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
