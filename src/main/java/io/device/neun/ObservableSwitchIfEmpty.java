/*
 * Implements a Maybe operator that passes the source's value or error straight downstream. When
 * the source completes empty, it subscribes to other, so downstream gets other's result instead.
 * Each subscription creates one SwitchIfEmptyObserver, and that observer is the Disposable handed
 * downstream. It keeps the upstream Disposable in its atomic slot, and after the switch it keeps
 * other's Disposable in the same slot, so a single dispose() cancels whichever source is active.
 * OtherObserver forwards other's success, error and completion unchanged.
 */
package io.device.neun;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 实现“如果为空则切换”的操作：源在没有值的情况下完成时，改为订阅 other。
 *
 * @param <T> 元素类型
 */
public final class ObservableSwitchIfEmpty<T> extends AbstractMaybeWithUpstream<T, T> {

    // 源为空时改为订阅的备用源
    public final MaybeSource<? extends T> other;

    /**
     * 构造一个ObservableSwitchIfEmpty对象。
     *
     * @param source 源
     * @param other 源为空时使用的备用源
     */
    public ObservableSwitchIfEmpty(MaybeSource<T> source, MaybeSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    /**
     * 处理订阅请求：创建一个SwitchIfEmptyObserver实例，并将其订阅到源。
     *
     * @param t 观察者，用于接收元素、错误或完成信号
     */
    @Override
    public void subscribeActual(MaybeObserver<? super T> t) {
        source.subscribe(new SwitchIfEmptyObserver<T>(t, other));
    }

    /**
     * 源为空时切换到另一个源的观察者。
     *
     * @param <T> 元素类型
     */
    public static final class SwitchIfEmptyObserver<T> extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        /**
         * Needed because AtomicReference is Serializable.
         */
        private static final long serialVersionUID = -2223459372976438024L;
        final MaybeObserver<? super T> downstream;
        final MaybeSource<? extends T> other;

        /**
         * 构造一个SwitchIfEmptyObserver对象。
         *
         * @param actual 下游观察者
         * @param other 源为空时使用的备用源
         */
        public SwitchIfEmptyObserver(MaybeObserver<? super T> actual, MaybeSource<? extends T> other) {
            this.downstream = actual;
            this.other = other;
        }

        /**
         * 取消订阅。
         */
        @Override
        public void dispose() {
            // Marks the slot DISPOSED and disposes whatever it holds at that moment, either the
            // upstream or other's Disposable.
            DisposableHelper.dispose(this);
        }

        /**
         * 检查是否已经取消订阅。
         *
         * @return 如果已经取消订阅，则返回true，否则返回false
         */
        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * 处理完成事件。
         * 源未发出值就完成时，若尚未取消订阅，则订阅 other。
         */
        @Override
        public void onComplete() {
            Disposable d = get();
            // Clearing the slot to null lets OtherObserver's setOnce install other's Disposable
            // later. If dispose() already stored DISPOSED, or wins the race so the compareAndSet
            // fails, other is never subscribed.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
                other.subscribe(new OtherObserver<T>(downstream, this));
            }
        }

        /**
         * 处理错误事件。
         *
         * @param t 错误
         */
        @Override
        public void onError(Throwable t) {
            // Errors end the sequence directly; only an empty completion triggers the switch.
            downstream.onError(t);
        }

        /**
         * 处理订阅事件。
         *
         * @param d 订阅对象
         */
        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts one upstream Disposable only. Downstream receives this observer
            // rather than d, so its dispose() also reaches other after the switch.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        /**
         * 处理元素事件。
         *
         * @param t 元素
         */
        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        /**
         * 订阅 other 时使用的观察者类。
         *
         * @param <T> 元素类型
         */
        public static final class OtherObserver<T> implements MaybeObserver<T> {
            public final MaybeObserver<? super T> downstream;
            public final AtomicReference<Disposable> parent;

            /**
             * 构造一个OtherObserver对象。
             *
             * @param actual 下游观察者
             * @param parent 保存订阅对象的引用
             */
            public OtherObserver(MaybeObserver<? super T> actual, AtomicReference<Disposable> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            /**
             * 处理订阅事件。
             *
             * @param d 订阅对象
             */
            @Override
            public void onSubscribe(Disposable d) {
                // If the parent was disposed between the switch and this call, setOnce disposes d
                // at once, which cancels other.
                DisposableHelper.setOnce(this.parent, d);
            }

            /**
             * 处理元素事件。
             *
             * @param value 元素
             */
            @Override
            public void onSuccess(T value) {
                this.downstream.onSuccess(value);
            }

            /**
             * 处理错误事件。
             *
             * @param e 错误
             */
            @Override
            public void onError(Throwable e) {
                this.downstream.onError(e);
            }

            /**
             * 处理正常完成事件。
             */
            @Override
            public void onComplete() {
                this.downstream.onComplete();
            }
        }
    }
}
