package security.core.diagnostic;

import security.core.Invoker;

/** Security plug-in 11: self-diagnosis of the security SDK. */
public interface Diagnostic extends Invoker {
}
