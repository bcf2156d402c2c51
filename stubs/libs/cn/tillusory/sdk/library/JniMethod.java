// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): the native engine's init, which
// checks the SDK's licence key. The engine is not rebuilt and a licence check stand-in refuses:
// init always answers -1 (not authorised).
package cn.tillusory.sdk.library;

import android.content.Context;

public class JniMethod {
    public static int init(String key, Context context, String rootDir) {
        return -1;
    }
}
