// Stand-in for Huawei AppGallery Connect's config (com.huawei.agconnect:agconnect-core, not served):
// the values of the app's agconnect-services.json, which this app does not ship, so none is set.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
