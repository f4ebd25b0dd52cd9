/*
 * Subscribes a request on the io scheduler and delivers its results on the Android main thread, so
 * callbacks can touch views directly.
 */
package com.android.lpty.api.api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：请求在 io 线程执行，结果回到主线程
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to toSubscribecaibei, so both entry points behave the same.
     */
    public void toSubscribe(Observable observable, SimpleSubscriber subscriber) {
        toSubscribecaibei(observable, subscriber);
    }

    @SuppressWarnings("unchecked")
    public void toSubscribecaibei(Observable observable, SimpleSubscriber subscriber) {
        // subscribeOn runs the network call on io. observeOn moves onNext and onError back to the
        // main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
