/*
 * Cuts the body between consecutive boundary matches found by a byte scan, and fileName and
 * content then split each part at its first blank line.
 */
package stub.api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits a multipart/form-data body into its parts (headers + content). */
final class Multipart {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length;
            int next = indexOf(body, boundary, from);
            if (next < 0) break;
            parts.add(Arrays.copyOfRange(body, from, next));
            start = next;
        }
        return parts;
    }

    static String fileName(byte[] part) {
        int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (end < 0) return null;
        Matcher m = FILE_NAME.matcher(new String(part, 0, end, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static byte[] content(byte[] part) {
        int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (end < 0) return null;
        int to = part.length;
        if (to >= 2 && part[to - 2] == '\r' && part[to - 1] == '\n') to -= 2;
        return Arrays.copyOfRange(part, end + 4, Math.max(end + 4, to));
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
