/*
 * Turns a DisposableObserver into two callbacks: each item goes to _onNext, and a failure goes to
 * _onError.
 */
package com.android.lpty.api.api;

import io.reactivex.observers.DisposableObserver;

/**
 * 说明：请求回调，失败时只传出错误信息
 */
public abstract class SimpleSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Passes only getMessage(), which is null for an exception created without a message.
        _onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
