package com.ixrirel.wine.util;

import com.ixrirel.wine.model.http.CommonHttpRsp;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Transformers for the backend calls, used with Observable.compose.
 */
public class RxSchedulers {

    /**
     * Work on the io scheduler, results on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps CommonHttpRsp: code 0 emits data (null data only completes), code 401 fails with
     * message "401" (login expired), any other code fails with the server msg.
     */
    public static <T> Observable.Transformer<CommonHttpRsp<T>, T> handleResult() {
        return new Observable.Transformer<CommonHttpRsp<T>, T>() {
            @Override
            public Observable<T> call(Observable<CommonHttpRsp<T>> observable) {
                return observable.flatMap(new Func1<CommonHttpRsp<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(CommonHttpRsp<T> rsp) {
                        if (rsp.getCode() == 0) {
                            return rsp.getData() == null ? Observable.<T>empty() : Observable.just(rsp.getData());
                        }
                        if (rsp.getCode() == 401) {
                            return Observable.error(new RuntimeException("401"));
                        }
                        return Observable.error(new RuntimeException(rsp.getMsg()));
                    }
                });
            }
        };
    }
}
