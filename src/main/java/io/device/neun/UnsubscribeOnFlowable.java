/*
 * Passes the stream through unchanged, except that cancellation runs on the given scheduler
 * instead of the thread that called cancel. The subscriber's AtomicBoolean state is the cancelled
 * flag: once set, items and completion are dropped and errors go to ErrorPlugins instead of
 * downstream. Requests go straight upstream on the caller's thread.
 */
package io.device.neun;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UnsubscribeOnFlowable<T> extends UpstreamOperator<T, T> {
    public final TaskScheduler scheduler;

    public UnsubscribeOnFlowable(StreamSource<T> source, TaskScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> s) {
        source.subscribe(new UnsubscribeOnSubscriber<T>(s, scheduler));
    }

    /**
     * The inherited boolean is false until the first cancel, then stays true.
     */
    public static final class UnsubscribeOnSubscriber<T> extends AtomicBoolean implements FlowSubscriber<T>, StreamSubscription {

        private static final long serialVersionUID = 1015244841293359600L;

        final StreamSubscriber<? super T> downstream;

        final TaskScheduler scheduler;

        StreamSubscription upstream;

        public UnsubscribeOnSubscriber(StreamSubscriber<? super T> actual, TaskScheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            // Only a subscription accepted by the validator is stored and announced downstream,
            // with this object passed on in place of the upstream one.
            if (SubscriptionValidator.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            // After cancel the downstream must receive no more signals, so a late error is
            // reported globally instead of being lost.
            if (get()) {
                ErrorPlugins.onError(t);
                return;
            }
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            // Demand is not moved to the scheduler; only cancellation is.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first of any repeated or concurrent cancel calls
            // schedule the task, so upstream is cancelled once.
            if (compareAndSet(false, true)) {
                scheduler.scheduleDirect(new CancelTask());
            }
        }

        public final class CancelTask implements Runnable {
            @Override
            public void run() {
                // Runs on a scheduler thread and reads the upstream stored in onSubscribe.
                upstream.cancel();
            }
        }
    }
}
