/*
 * Keys and values are strings; every operation declares CoreException, and putString also reports
 * its outcome as an int.
 */
package security.core.storage;

import security.core.CoreException;
import security.core.Invoker;

/** Security plug-in 2: encrypted key-value storage. putString answers 1 when stored. */
public interface Storage extends Invoker {
    int putString(String key, String value) throws CoreException;

    String getString(String key) throws CoreException;

    void remove(String key) throws CoreException;
}
