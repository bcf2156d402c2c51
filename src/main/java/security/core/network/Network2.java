package security.core.network;

import security.core.Invoker;

/** Security plug-in 10: the security SDK's network service. */
public interface Network2 extends Invoker {
}
