/*
 * DefaultProvider implements it, answering 1 for a null context and setting up its plug-ins
 * otherwise.
 */
package security.core.provider;

import android.content.Context;

import security.core.CoreException;

/** Provides the security SDK's plug-ins; getVersion answers 0 when it can serve this app. */
public interface Provider {
    int getVersion(Context context) throws CoreException;
}
