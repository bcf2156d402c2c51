/*
 * Static wrappers over android.util.Base64 with flag 0 (DEFAULT), whose encoded output is split
 * into lines and ends with a newline.
 */
package app.util2;

import android.annotation.TargetApi;
import android.util.Base64;

@TargetApi(8)
public class Base64Util {
    public Base64Util() {
    }

    public static byte[] decodeBase64(String text) throws Exception {
        return Base64.decode(text, 0);
    }

    public static String encodeBase64(byte[] bytes) throws Exception {
        return Base64.encodeToString(bytes, 0);
    }
}
