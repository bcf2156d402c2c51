// Stand-in for UGCKit's ToastUtil (Tencent UGCKit demo module, never published): a short toast on
// the main thread.
package com.tencent.qcloud.ugckit.utils;

import android.app.Application;
import android.widget.Toast;

public class ToastUtil {
    private static Application application;

    public static void toastShortMessage(final String message) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The running application, as the demo module's UGCKit.getAppContext() gave it. */
    static Application app() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return application;
    }
}
