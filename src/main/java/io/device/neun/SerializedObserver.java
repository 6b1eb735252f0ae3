/*
 * Wraps a Subject so that its onSubscribe, onNext, onError and onComplete calls reach it one at a
 * time, even when they come from several threads. The first thread to find emitting false becomes
 * the emitter and calls downstream directly. Threads that arrive meanwhile add their signal to
 * queue under the object's lock, and the emitter delivers those signals in drainLoop. Once done is
 * set, later signals are dropped, disposed, or sent to RxJavaPlugins. Query and subscribe calls go
 * straight to the wrapped subject.
 */
package io.device.neun;

import androidx.annotation.Nullable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedObserver<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    public final Subject<T> downstream;

    /**
     * emitting and queue are read and written only while holding this object's lock. emitting
     * stays true while one thread is delivering to downstream.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the check before taking the lock sees a terminal signal from another thread. It
     * is checked again inside the lock.
     */
    public volatile boolean done;

    public SerializedObserver(Subject<T> actual) {
        this.downstream = actual;
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }

    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    @Override
    @Nullable
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stays true only when the sequence is already done, in which case the new Disposable is
        // disposed instead of forwarded.
        boolean cancel = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        // Queued as a notification, so the emitter later passes it to
                        // downstream.onSubscribe in queue order through acceptFull.
                        q.add(NotificationLite.disposable(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }

        if (cancel) {
            d.dispose();
        } else {
            downstream.onSubscribe(d);

            // Delivers anything other threads queued while downstream.onSubscribe was running.
            drainLoop();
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
                // Example: thread A is inside downstream.onNext(a) when thread B calls onNext(b).
                // B queues b and returns, and A delivers b in its drainLoop.
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second terminal signal is reported to the global error hook instead of being
            // dropped silently.
            RxJavaPlugins.onError(t);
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
                    // The error goes into the first slot of the queue, so the drain reaches it
                    // before the other entries. acceptFull returns true on a terminal
                    // notification, which ends the drain there.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }

                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        // No drain follows, since done now makes every other signal return early or report its
        // error.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            done = true;

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                // Appended at the end, so items queued earlier are delivered before completion.
                q.add(NotificationLite.complete());
                return;
            }

            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Takes the whole queue under the lock and delivers it outside the lock, repeating until no
     * new queue appeared. emitting is cleared in the same locked step that sees the empty queue,
     * so a concurrent caller either queues before that or becomes the next emitter after it.
     */
    public void drainLoop() {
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

            // Stops early when test returns true, which happens at a terminal notification.
            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        // Passes the stored notification to downstream. Returns true when it was an error or a
        // completion.
        return NotificationLite.acceptFull(o, downstream);
    }
}
