/*
 * Bridges RxJava's callbacks to two abstract ones. onNext forwards the value as is, onError
 * flattens the throwable into a message string, and onComplete does nothing.
 */
package com.syratra.ypcl.mvp.base;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives one reply. Every parsed reply, whatever its result flag, goes to onSuccess; only transport
 * and parse errors go to onFailure.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * The view and the loading flag name the caller; the reply goes to the presenter's own callbacks.
     */
    public BaseObserver(BaseView view, boolean showLoading) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, as with a bare NullPointerException, so toString is used
        // instead; it at least gives the exception's class name.
        onFailure(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);
}
