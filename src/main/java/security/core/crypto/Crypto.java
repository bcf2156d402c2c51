/*
 * Two pairs of methods, one for text and one for bytes, take the same mode, key and authCode
 * arguments; all four declare CoreException.
 */
package security.core.crypto;

import security.core.CoreException;
import security.core.Invoker;

/** Security plug-in 6: encryption with a caller's key; mode 16 is AES. */
public interface Crypto extends Invoker {
    String encrypt(int mode, String key, String text, String authCode) throws CoreException;

    String decrypt(int mode, String key, String text, String authCode) throws CoreException;

    byte[] encryptBytes(int mode, String key, byte[] data, String authCode) throws CoreException;

    byte[] decryptBytes(int mode, String key, byte[] data, String authCode) throws CoreException;
}
