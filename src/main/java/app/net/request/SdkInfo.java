/*
 * Exposes the SDK version string that VersionProvider reports.
 */
package app.net.request;

import lib.tools.core.VersionProvider;

public class SdkInfo {

    public static String getSdkVersion() {
        return VersionProvider.getVersion();
    }
}
