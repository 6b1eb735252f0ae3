/*
 * Holds the Context returned by getApplicationContext(), falling back to the Context passed in
 * when that call returns null.
 */
package io.device.neun;

import android.content.Context;
import org.jetbrains.annotations.NotNull;

public final class ContextHolder extends LazyGroup {
    @NotNull
    public final Context appContext;

    public  ContextHolder(@NotNull Context context) {
        super();
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @NotNull
    public final Context getAppContext() {
        return this.appContext;
    }
}
