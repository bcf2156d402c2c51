package security.core.report;

import security.core.Invoker;

/** Security plug-in 5: the data reporter. */
public interface Reporter extends Invoker {
}
