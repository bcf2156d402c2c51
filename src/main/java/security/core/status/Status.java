/*
 * isActive declares CoreException, so callers must handle a thrown error as well as false.
 */
package security.core.status;

import security.core.CoreException;
import security.core.Invoker;

/** Security plug-in 8: whether the security service is active. */
public interface Status extends Invoker {
    boolean isActive() throws CoreException;
}
