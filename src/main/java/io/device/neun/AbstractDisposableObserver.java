/*
 * Base for a CompletableObserver that is also its own Disposable. onSubscribe stores the upstream
 * once and then calls onStart. Extra disposables from addResource go into a list composite, and
 * dispose cancels the upstream before disposing them.
 */
package io.device.neun;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.ListCompositeDisposable;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

public abstract class AbstractDisposableObserver implements CompletableObserver, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final ListCompositeDisposable resources = new ListCompositeDisposable();

    public final void addResource(@NotNullParam Disposable resource) {
        Objects.requireNonNull(resource, "resource is null");
        this.resources.add(resource);
    }

    // Called once the upstream has been set.
    public void onStart() {
    }

    @Override
    public final void dispose() {
        // The resources are disposed only when this call is the one that marks upstream disposed,
        // so repeated dispose calls release them once.
        if (DisposableHelper.dispose(this.upstream)) {
            this.resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }

    @Override
    public final void onSubscribe(@NotNullParam Disposable subscription) {
        // setOnce refuses a second subscription, so onStart runs at most once per observer.
        if (EndConsumerHelper.setOnce(this.upstream, subscription, getClass())) {
            onStart();
        }
    }
}
