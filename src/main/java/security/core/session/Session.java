package security.core.session;

import security.core.Invoker;

/** Security plug-in 16: the session service. */
public interface Session extends Invoker {
}
