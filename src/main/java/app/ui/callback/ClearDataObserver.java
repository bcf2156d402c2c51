/*
 * Receives the single Integer result of a data-clearing job and only writes a debug log line for
 * it, with the count on success; nothing is shown to the user in either case.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class ClearDataObserver implements SingleObserver<Integer> {

    public final SettingActivity activity;

    public ClearDataObserver(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body, so the Disposable is not kept and this observer cannot cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Integer integer) {
        Timber.d("清除数据成功%s", integer);
    }

    @Override
    public void onError(Throwable e) {
        Timber.d("清除数据失败");
    }

}
