package security.core.monitor;

import security.core.Invoker;

/** Security plug-in 12: the runtime monitor. */
public interface Monitor extends Invoker {
}
