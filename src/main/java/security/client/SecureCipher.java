package security.client;

import android.content.Context;

import security.core.CoreException;
import security.core.SecurityCore;
import security.core.encrypt.Encryptor;

/**
 * @说明： 加密和解密工具类
 */
public class SecureCipher {
    /**
     * Application context, or null if the constructor got null. SecurityCore.getInstance ignores
     * it once a core exists, and returns null for a null context while none exists.
     */
    public Context context;

    /**
     * 构造实例，必须以有效的Context进行构造
     *
     * @param context android应用上下文
     */
    public SecureCipher(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 对字符串进行加密
     *
     * @param text 待加密字符串
     * @return 加密后的字符串
     * @throws ClientException 操作失败
     */
    public String encrypt(String text) throws ClientException {
        // Only CoreException is translated. Its error code is kept and its message and cause are
        // dropped. Every method here follows this pattern.
        try {
            Encryptor encryptor = SecurityCore.getInstance(context).getEncryptor();
            // Uses the same code 1098 that getEncryptor logs when plugin 13 cannot be created.
            if (encryptor == null) {
                throw new CoreException(1098);
            }
            return encryptor.encrypt(text, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    /**
     * 对字符串进行加密
     *
     * @param text 待加密字符串
     * @param key  密钥
     * @return 加密后的字符串
     * @throws ClientException
     */
    public String encryptWithKey(String text, String key) throws ClientException {
        try {
            // The 16 and "0335" arguments are the same in all keyed methods. Encrypt and decrypt
            // calls pass identical values.
            return SecurityCore.getInstance(context).getCrypto().encrypt(16, key, text, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    /**
     * 对字节数据进行加密
     *
     * @param data 字节数组
     * @param key  秘钥
     * @return 加密结果字节数组
     * @throws ClientException 操作失败
     */
    public byte[] encryptBytes(byte[] data, String key) throws ClientException {
        try {
            return SecurityCore.getInstance(context).getCrypto().encryptBytes(16, key, data, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    /**
     * 对字符串进行解密
     *
     * @param text 待解密字符串
     * @param key  密钥
     * @return 解密后的字符串
     * @throws ClientException
     */
    public String decryptWithKey(String text, String key) throws ClientException {
        try {
            return SecurityCore.getInstance(context).getCrypto().decrypt(16, key, text, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    /**
     * 对字节数据进行解密
     *
     * @param data 字节数组
     * @param key  秘钥
     * @return 解密结果字节数组
     * @throws ClientException 操作失败
     */
    public byte[] decryptBytes(byte[] data, String key) throws ClientException {
        try {
            return SecurityCore.getInstance(context).getCrypto().decryptBytes(16, key, data, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

}
