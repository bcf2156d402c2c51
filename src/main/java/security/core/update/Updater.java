package security.core.update;

import security.core.Invoker;

/** Security plug-in 9: the updater. */
public interface Updater extends Invoker {
}
