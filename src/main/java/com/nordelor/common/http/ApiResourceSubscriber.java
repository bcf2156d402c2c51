/*
 * Adapts ResponseObserver's untyped success callback to a typed _onNext that subclasses implement.
 */
package com.nordelor.common.http;

import com.nordelor.common.entity.BaseEntity;

import app.network.ResponseObserver;

/** A ResponseObserver that hands on the parsed data of a successful answer. */
public abstract class ApiResourceSubscriber<T> extends ResponseObserver {

    @Override
    @SuppressWarnings("unchecked")
    public void onHandleSuccess(Object result) {
        // The cast is unchecked; a wrong type surfaces only where _onNext uses the value.
        _onNext(result instanceof BaseEntity ? (T) ((BaseEntity<?>) result).getData() : (T) result);
    }

    protected abstract void _onNext(T model);
}
