/*
 * A lifecycle listener whose only real work is in onDestroy, where it releases the RxJava
 * subscriptions held in its shared disposable container.
 */
package app.chat.session;

import app.core.common.callback.LifeCycleListener;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 声明周期绑定的可销毁监听器
 */
public class DisposableLifecycle implements LifeCycleListener {

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {

    }

    @Override
    public void onReStart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // The null check makes a second onDestroy a no-op, because the first call clears the
        // container and then drops it.
        if (disposables != null){
            disposables.clear();
            disposables = null;
        }
    }
}
