package io.reactivex.w;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class c_2<T> extends Observable<T> implements Observer<T> {

    /**
     * Wraps this subject and serializes the calls to the onSubscribe, onNext, onError and
     * onComplete methods, making them thread-safe.
     * <p>The method is thread-safe.
     * @return the wrapped and serialized subject, never null
     */
    public final c_2<T> y() {
        if (this instanceof b_2) {
            return this;
        }
        return new b_2<T>(this);
    }
}
