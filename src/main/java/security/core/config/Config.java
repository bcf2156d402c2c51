package security.core.config;

import security.core.Invoker;

/** Security plug-in 7: the security SDK's configuration. */
public interface Config extends Invoker {
}
