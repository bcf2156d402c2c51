/*
 * Unlike Crypto, it takes no key or mode, only the text and an authCode.
 */
package security.core.encrypt;

import security.core.CoreException;
import security.core.Invoker;

/** Security plug-in 13: encrypts text with the device's own key. */
public interface Encryptor extends Invoker {
    String encrypt(String text, String authCode) throws CoreException;
}
