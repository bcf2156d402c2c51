package security.core.policy;

import security.core.Invoker;

/** Security plug-in 15: the rule service. */
public interface Policy extends Invoker {
}
