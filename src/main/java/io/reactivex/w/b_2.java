package io.reactivex.w;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.a_2;
import io.reactivex.l;

final class b_2<T> extends c_2<T> implements a_2.a_3<Object> {
    // Subject that receives the serialized calls.
    final c_2<T> a;

    // True while one caller is delivering events to a.
    boolean b;
    // Events that arrived while another caller was delivering.
    a_2<Object> c;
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
                a_2<Object> q = c;
                if (q == null) {
                    q = new a_2<Object>(4);
                    c = q;
                }
                q.b(NotificationLite.complete());
                return;
            }
            b = true;
        }

        a.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (d) {
            io.reactivex.u.a_2.l(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (d) {
                reportError = true;
            } else {
                d = true;
                if (b) {
                    a_2<Object> q = c;
                    if (q == null) {
                        q = new a_2<Object>(4);
                        c = q;
                    }
                    q.d(NotificationLite.error(t));
                    return;
                }
                b = true;
                reportError = false;
            }

        }

        if (reportError) {
            io.reactivex.u.a_2.l(t);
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
                a_2<Object> q = c;
                if (q == null) {
                    q = new a_2<Object>(4);
                    c = q;
                }
                q.b(NotificationLite.next(t));
                return;
            }

            b = true;
        }

        a.onNext(t);
        z();
    }

    @Override
    public void onSubscribe(io.reactivex.p.b_2 disposable) {
        boolean terminate;
        if (d) {
            terminate = true;
        } else {
            synchronized (this) {
                if (d) {
                    terminate = true;
                } else {
                    if (b) {
                        a_2<Object> q = c;
                        if (q == null) {
                            q = new a_2<Object>(4);
                            c = q;
                        }
                        q.b(NotificationLite.disposable(disposable));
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
    protected void u(l<? super T> observer) {
        a.a(observer);
    }

    // Delivers queued events until no more are waiting, then releases the delivery flag.
    void z() {
        for (; ; ) {
            a_2<Object> q;
            synchronized (this) {
                q = c;
                if (q == null) {
                    b = false;
                    return;
                }
                c = null;
            }

            q.c(this);
        }
    }

    @Override
    public boolean test(Object o) {
        return NotificationLite.acceptFull(o, a);
    }
}
