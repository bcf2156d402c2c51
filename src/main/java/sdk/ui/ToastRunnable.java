/*
 * Shows an InitStatus message as a long Toast; run it on a thread with a Looper, as Toast
 * requires.
 */
package sdk.ui;

import android.widget.Toast;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.bean.InitStatus;

public class ToastRunnable implements Runnable {

    public final InitStatus status;

    public ToastRunnable(InitStatus status) {
        this.status = status;
    }

    @Override
    public void run() {
        Toast.makeText(TiSDK.c().b(), status.message, Toast.LENGTH_LONG).show();
    }
}
