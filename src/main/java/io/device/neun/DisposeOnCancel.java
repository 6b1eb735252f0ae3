/*
 * Disposes a DisposableHandle when a cancellation reaches it: invoking it as a function forwards
 * the argument to l, which disposes the handle. Its string form names the handle.
 */
package io.device.neun;

import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;
import org.jetbrains.annotations.NotNull;

public final class DisposeOnCancel extends CancelHandler {
    @NotNull
    public final DisposableHandle handle;
    public DisposeOnCancel(@NotNull DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object o) {
        // The cast accepts null, so an invocation without a cause still disposes the handle.
        l((Throwable) o);
        return Unit.INSTANCE;
    }

    // Disposes the handle once the cancellation is signalled.
    @Override
    public void l(@Nullable Throwable throwable) {
        handle.dispose();
    }

    @Override
    public @NotNull String toString() {
        return "DisposeOnCancel[" + handle + "]";
    }
}
