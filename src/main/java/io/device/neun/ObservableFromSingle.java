/*
 * Turns a Maybe source into a Completable that drops any success value. Each subscriber gets its
 * own SourceObserver, which forwards the subscription and errors, and turns both success and
 * completion into completion. The observer doubles as the downstream's Disposable and sets its
 * upstream to DISPOSED once a terminal event arrives. Fusion can rebuild the same ignore-element
 * behaviour as a Maybe.
 */
package io.device.neun;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.fuseable.FuseToMaybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElement;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** 将 Maybe 发射源转换为 Completable 形式，只向下游传递完成与错误事件 */
public final class ObservableFromSingle<T> extends Completable implements FuseToMaybe<T>  {
    public final MaybeSource<T> source;

    public ObservableFromSingle(MaybeSource<T> source)
    {
        this.source = source;
    }

    @Override
    public void subscribeActual(final CompletableObserver arg)
    {
        // A new observer for each subscription, so subscribers share no state.
        source.subscribe(new SourceObserver<>(arg));
    }

    // 转成 Maybe 形式
    @Override
    public Maybe<T> fuseToMaybe()
    {
        // Passing the result through onAssembly lets any registered RxJava assembly hooks wrap it.
        return RxJavaPlugins.onAssembly(new MaybeIgnoreElement<>(source));
    }

    //用于接收 Maybe 事件的内部类
    public static final class SourceObserver<T> implements MaybeObserver<T>, Disposable
    {
        //下游观察者
        public final CompletableObserver downstream;

        public Disposable upstream;

        public SourceObserver(CompletableObserver arg)
        {
            this.downstream = arg;
        }

        //取消上游，并把 DisposableHelper.DISPOSED 设为上游对象
        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        //接收到完成事件，向下游传递完成事件
        @Override
        public void onComplete() {
            // Setting DISPOSED before signalling means isDisposed reports true once the stream has
            // ended.
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        //接收到错误事件，直接向下游传递异常
        @Override
        public void onError(Throwable paramThrowable) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(paramThrowable);
        }

        /**
         * 接收到订阅事件
         * 1.先校验上游，防止重复订阅
         * 2.把自身作为 Disposable 传给下游
         */
        @Override
        public void onSubscribe(Disposable paramDisposable) {
            // validate rejects a second subscription: it disposes the new Disposable, reports the
            // protocol violation to RxJavaPlugins and returns false.
            if (DisposableHelper.validate(this.upstream, paramDisposable)) {
                this.upstream = paramDisposable;
                downstream.onSubscribe(this);
            }
        }

        /**
         * 成功值被忽略，只向下游发出完成事件
         */
        @Override
        public void onSuccess(T paramT) {
            // The success value is discarded; downstream sees only completion.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
