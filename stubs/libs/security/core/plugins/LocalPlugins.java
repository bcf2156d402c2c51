// Stand-in for the native plug-ins of the device-security SDK whose client is in security.* (the
// vendor's native libraries and its security service can't be had). Storage keeps values AES-GCM
// encrypted under a random device key in the app's preferences; Encryptor encrypts with that key;
// Crypto (mode 16) encrypts with a key the caller names; Status is active once the device key exists;
// RequestTransport does not reach a server: it answers the request signed (HMAC-SHA256 with the
// device key over operation, mode and the sorted parameters, hex).
package security.core.plugins;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import security.core.CoreException;
import security.core.Request;
import security.core.crypto.Crypto;
import security.core.encrypt.Encryptor;
import security.core.provider.PluginConfig;
import security.core.status.Status;
import security.core.storage.Storage;
import security.core.transport.RequestTransport;

public class LocalPlugins implements Storage, Crypto, Encryptor, Status, RequestTransport {
    static final int AES = 16;
    static final SecureRandom random = new SecureRandom();
    final SharedPreferences prefs;

    LocalPlugins(Context context) {
        prefs = context.getSharedPreferences("security_plugins", Context.MODE_PRIVATE);
    }

    /** The plug-in implementing type, or null when there is none. */
    public static Object create(Class<?> type, Context context) {
        if (type == null || !type.isAssignableFrom(LocalPlugins.class)) return null;
        return new LocalPlugins(context);
    }

    synchronized byte[] deviceKey() {
        String kept = prefs.getString("device_key", null);
        if (kept != null) return Base64.decode(kept, Base64.NO_WRAP);
        byte[] key = new byte[16];
        random.nextBytes(key);
        prefs.edit().putString("device_key", Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    static byte[] keyOf(String key) throws CoreException {
        if (key == null || key.isEmpty()) throw new CoreException("empty key", 1002);
        try {
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        } catch (Exception e) {
            throw new CoreException(e, 1003);
        }
    }

    static byte[] seal(byte[] key, byte[] data) throws CoreException {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] body = c.doFinal(data);
            byte[] out = Arrays.copyOf(iv, 12 + body.length);
            System.arraycopy(body, 0, out, 12, body.length);
            return out;
        } catch (Exception e) {
            throw new CoreException(e, 1004);
        }
    }

    static byte[] open(byte[] key, byte[] data) throws CoreException {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return c.doFinal(data, 12, data.length - 12);
        } catch (Exception e) {
            throw new CoreException(e, 1005);
        }
    }

    static void checkMode(int mode) throws CoreException {
        if (mode != AES) throw new CoreException("unsupported mode " + mode, 1001);
    }

    @Override
    public int invoke(PluginConfig config, Object... args) {
        return 0;
    }

    @Override
    public int putString(String key, String value) throws CoreException {
        if (key == null || value == null) return 0;
        String sealed = Base64.encodeToString(seal(deviceKey(), value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        return prefs.edit().putString("item." + key, sealed).commit() ? 1 : 0;
    }

    @Override
    public String getString(String key) throws CoreException {
        String sealed = prefs.getString("item." + key, null);
        return sealed == null ? null : new String(open(deviceKey(), Base64.decode(sealed, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove("item." + key).commit();
    }

    @Override
    public String encrypt(String text, String authCode) throws CoreException {
        return Base64.encodeToString(seal(deviceKey(), text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Override
    public String encrypt(int mode, String key, String text, String authCode) throws CoreException {
        return Base64.encodeToString(encryptBytes(mode, key, text.getBytes(StandardCharsets.UTF_8), authCode), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(int mode, String key, String text, String authCode) throws CoreException {
        return new String(decryptBytes(mode, key, Base64.decode(text, Base64.NO_WRAP), authCode), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encryptBytes(int mode, String key, byte[] data, String authCode) throws CoreException {
        checkMode(mode);
        return seal(keyOf(key), data);
    }

    @Override
    public byte[] decryptBytes(int mode, String key, byte[] data, String authCode) throws CoreException {
        checkMode(mode);
        return open(keyOf(key), data);
    }

    @Override
    public boolean isActive() {
        return prefs.contains("device_key");
    }

    @Override
    public String send(Request request, String authCode) throws CoreException {
        if (request.operation == null) throw new CoreException("no operation", 1006);
        StringBuilder text = new StringBuilder(request.operation).append('&').append(request.mode);
        for (Map.Entry<String, String> e : new TreeMap<>(request.parameters).entrySet()) {
            text.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(deviceKey(), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new CoreException(e, 1007);
        }
    }
}
