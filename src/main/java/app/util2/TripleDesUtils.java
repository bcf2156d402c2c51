/*
 * Encrypts and decrypts text with a triple-DES cipher that cipher builds on each call.
 * encryptBase64 and decryptBase64 wrap it with UTF-8 and Base64, decryptChecked adds a JSON check,
 * and decodeQuietly applies encryptBase64 under PUBLIC_KEY.
 */
package app.util2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding) with Base64 text, keyed by the first 24 UTF-8 bytes of a key
 * string: the API's request and response bodies and its checkSession header.
 */
public class TripleDesUtils {
    /**
     * Its characters are used as they are, not hex-decoded, and only the first 24 UTF-8 bytes
     * count.
     */
    public static final String PUBLIC_KEY = "E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6";

    public static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // copyOf pads a short key with zero bytes and cuts a long one to the 24 bytes a DESede key
        // needs; a 10-byte key gets 14 zeros.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
        return cipher;
    }

    public static String encryptBase64(String key, String plain) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptBase64(String key, String base64) throws Exception {
        // Surrounding whitespace is trimmed first; a wrong key or damaged text fails in doFinal
        // with an exception.
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(base64.trim(), Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    /** Decrypts a response body; fails unless the result is JSON. */
    public static String decryptChecked(String key, String base64) throws Exception {
        String plain = decryptBase64(key, base64);
        String t = plain.trim();
        // Only the first non-space character is checked, so "{x" passes.
        if (!t.startsWith("{") && !t.startsWith("[")) {
            throw new IllegalArgumentException("not a JSON body");
        }
        return plain;
    }

    /** The password as it is sent (login, register, reset): its 3DES form under the public key. */
    public static String decodeQuietly(String password) {
        try {
            return encryptBase64(PUBLIC_KEY, password);
        } catch (Exception e) {
            return password;
        }
    }
}
