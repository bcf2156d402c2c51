/*
 * Reacts to a combined RxPermissions result. A grant is passed to the callback, and a denial that
 * may still show a rationale gets a toast. A denial without a rationale opens a confirm dialog
 * over the top activity, either always when forceRequest is set or when shouldRequest allows it.
 * Errors show the same refusal toast.
 */
package app.util2;

import com.nordelor.common.R;

import app.dialog.SmsCodeDialog;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PermissionObserver implements Observer<Permission> {
    public final PermissionHelper.PermissionCallback callback;
    public final boolean forceRequest;
    public final String message;

    public PermissionObserver(PermissionHelper.PermissionCallback callback, boolean forceRequest, String message) {
        this.callback = callback;
        this.forceRequest = forceRequest;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Permission p) {
        if (p.granted) {
            callback.onCallBack(p);
        } else if (p.shouldShowRequestPermissionRationale) {
            ToastUtils.show(R.string.please_dont_refuse_permission);
        } else {
            // With forceRequest set, the short-circuit skips shouldRequest, so no timestamp is
            // written.
            if (forceRequest || PermissionHelper.shouldRequest(p.name)) {
                // Both listeners get this observer, so cancel can toast its message and confirm
                // can act on it.
                SmsCodeDialog.showCancelConfirmDialog(ActivityStack.getInstance().getTopActivity(),
                        new PermissionCancelListener(this, p),
                        new PermissionConfirmListener(this), message, true);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(R.string.please_dont_refuse_permission);
    }

    @Override
    public void onComplete() {

    }


}
