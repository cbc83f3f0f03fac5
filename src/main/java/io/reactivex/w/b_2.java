package io.reactivex.w;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.Observer;

final class b_2<T> extends c_2<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    // Subject that receives the serialized calls.
    final c_2<T> a;

    // True while one caller is delivering events to a.
    boolean b;
    // Events that arrived while another caller was delivering.
    AppendOnlyLinkedArrayList<Object> c;
    // Set once a terminal event has been received.
    volatile boolean d;

    b_2(c_2<T> actual) {
        this.a = actual;
    }

    @Override
    public void onComplete() {
        if (d) {
            return;
        }
        synchronized (this) {
            if (d) {
                return;
            }
            d = true;
            if (b) {
                AppendOnlyLinkedArrayList<Object> q = c;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    c = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            b = true;
        }

        a.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (d) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (d) {
                reportError = true;
            } else {
                d = true;
                if (b) {
                    AppendOnlyLinkedArrayList<Object> q = c;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        c = q;
                    }
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                b = true;
                reportError = false;
            }

        }

        if (reportError) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
        } else {
            a.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (d) {
            return;
        }

        synchronized (this) {
            if (d) {
                return;
            }

            if (b) {
                AppendOnlyLinkedArrayList<Object> q = c;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    c = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            b = true;
        }

        a.onNext(t);
        z();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        boolean terminate;
        if (d) {
            terminate = true;
        } else {
            synchronized (this) {
                if (d) {
                    terminate = true;
                } else {
                    if (b) {
                        AppendOnlyLinkedArrayList<Object> q = c;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            c = q;
                        }
                        q.add(NotificationLite.disposable(disposable));
                        return;
                    }

                    b = true;
                    terminate = false;
                }
            }
        }

        if (terminate) {
            disposable.dispose();
        } else {
            a.onSubscribe(disposable);
            z();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        a.subscribe(observer);
    }

    // Delivers queued events until no more are waiting, then releases the delivery flag.
    void z() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = c;
                if (q == null) {
                    b = false;
                    return;
                }
                c = null;
            }

            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        return NotificationLite.acceptFull(o, a);
    }
}
