package io.device.neun;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class AbstractDisposableObserver implements CallbackArgument, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final ResourceList resources = new ResourceList();

    public final void addResource(@NotNullParam Disposable resource) {
        Objects.requireNonNull(resource, "resource is null");
        this.resources.add(resource);
    }

    // Called once the upstream has been set.
    public void onStart() {
    }

    @Override
    public final void dispose() {
        // Resources are released only when DisposableRefs.dispose returns true, so repeated calls
        // release them at most once.
        if (DisposableRefs.dispose(this.upstream)) {
            this.resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableRefs.isDisposed(this.upstream.get());
    }

    @Override
    public final void onSubscribe(@NotNullParam Disposable subscription) {
        // setOnce accepts only the first subscription, so onStart runs at most once.
        if (SubscriptionGuard.setOnce(this.upstream, subscription, getClass())) {
            onStart();
        }
    }
}
