package io.device.neun;

import android.content.Context;

public final class ContextHolder extends LazyGroup {
    @mo7
    public final Context appContext;

    public  ContextHolder(@mo7 Context context) {
        super();
        // Falls back to the given context when getApplicationContext() returns null.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @mo7
    public final Context getAppContext() {
        return this.appContext;
    }
}
