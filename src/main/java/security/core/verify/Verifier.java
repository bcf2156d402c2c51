package security.core.verify;

import security.core.Invoker;

/** Security plug-in 17: the verifier. */
public interface Verifier extends Invoker {
}
