package security.core.sign;

import security.core.Invoker;

/** Security plug-in 3: the signer. */
public interface Signer extends Invoker {
}
