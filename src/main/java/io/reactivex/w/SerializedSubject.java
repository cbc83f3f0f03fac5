/*
 * Wraps a Subject so its Observer calls from several threads reach the wrapped subject one at a
 * time. The first caller to find no delivery running sets emitting and calls actual itself;
 * callers arriving meanwhile store their event in a shared queue under the same lock. After onNext
 * or onSubscribe the delivering caller drains that queue through emitLoop, and done stops further
 * events once a terminal one is seen.
 */
package io.reactivex.w;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.Observer;

final class SerializedSubject<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    // Subject that receives the serialized calls.
    final Subject<T> actual;

    // True while one caller is delivering events to actual.
    boolean emitting;
    // Events that arrived while another caller was delivering.
    AppendOnlyLinkedArrayList<Object> queue;
    // Set once a terminal event has been received.
    volatile boolean done;

    SerializedSubject(Subject<T> actual) {
        this.actual = actual;
    }

    @Override
    public void onComplete() {
        // Unlocked fast path; the volatile flag is checked again under the lock.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            // Another caller is delivering, so the completion is queued for it to deliver after
            // the items already queued.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        // No emitLoop here: done is already set, so nothing more can be queued after this terminal
        // event.
        actual.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // Errors after termination go to the global RxJavaPlugins handler instead of being
        // dropped.
        if (done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // The error is written to the queue's first slot rather than appended.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                emitting = true;
                reportError = false;
            }

        }

        if (reportError) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
        } else {
            actual.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        actual.onNext(t);
        // Delivers any events other callers queued while actual.onNext ran.
        emitLoop();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        boolean terminate;
        if (done) {
            terminate = true;
        } else {
            synchronized (this) {
                if (done) {
                    terminate = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.disposable(disposable));
                        return;
                    }

                    emitting = true;
                    terminate = false;
                }
            }
        }

        if (terminate) {
            // Once terminated, a new upstream disposable is disposed at once rather than passed
            // on.
            disposable.dispose();
        } else {
            actual.onSubscribe(disposable);
            emitLoop();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        actual.subscribe(observer);
    }

    // Delivers queued events until no more are waiting, then releases the delivery flag.
    void emitLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Delivery runs outside the lock so other callers can queue meanwhile; the loop then
            // checks for a new queue, and emitting is cleared under the lock only when none
            // remains, so no queued event is left behind.
            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        // acceptFull hands the notification to actual and returns true for a terminal one, which
        // stops forEachWhile.
        return NotificationLite.acceptFull(o, actual);
    }
}
