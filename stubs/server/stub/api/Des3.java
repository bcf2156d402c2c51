/*
 * Encrypts and decrypts Base64 text with DESede in ECB mode and PKCS5 padding, using the key's
 * UTF-8 bytes cut or zero-padded to 24.
 */
package stub.api;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 3DES (DESede/ECB/PKCS5Padding, Base64) with the key's first 24 UTF-8 bytes, as the app's TripleDesUtils. */
public final class Des3 {
    private Des3() {
    }

    static Cipher cipher(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
        return c;
    }

    public static String encrypt(String key, String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String key, String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }
}
