package app.util2;

import com.nordelor.common.R;

import app.dialog.SmsCodeDialog;
import i.R.a.f_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PermissionObserver implements Observer<f_2> {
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
    public void onNext(f_2 p) {
        if (p.b) {
            callback.onCallBack(p);
        } else if (p.c) {
            ToastUtils.show(R.string.please_dont_refuse_permission);
        } else {
            if (forceRequest || PermissionHelper.shouldRequest(p.a)) {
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
