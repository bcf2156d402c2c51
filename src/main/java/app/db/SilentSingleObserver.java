/*
 * Base RxJava SingleObserver whose subscribe and error callbacks do nothing, so subclasses
 * implement only onSuccess.
 */
package app.db;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 摒弃onError
 * @param <T>
 */
public abstract class SilentSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Any error from the Single is swallowed here, and no callback fires for it.
     */
    @Override
    public void onError(Throwable e) {

    }
}
