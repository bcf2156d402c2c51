/*
 * A single method takes a security.core.Request and an authCode and answers the reply as text.
 */
package security.core.transport;

import security.core.CoreException;
import security.core.Invoker;

/** Security plug-in 1: sends a request through the security service and answers its reply. */
public interface RequestTransport extends Invoker {
    String send(security.core.Request request, String authCode) throws CoreException;
}
