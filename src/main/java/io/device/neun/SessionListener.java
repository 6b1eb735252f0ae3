package io.device.neun;

import com.google.android.gms.cast.framework.Session;

/**
 * Session lifecycle callbacks; every session argument, and every string argument, is annotated
 * non-null.
 */
public interface SessionListener<T extends Session> {
    void onSessionEnded(@NonNull4 T t, int i);

    void onSessionEnding(@NonNull4 T t);

    void onSessionResumeFailed(@NonNull4 T t, int i);

    void onSessionResumed(@NonNull4 T t, boolean z);

    void onSessionResuming(@NonNull4 T t, @NonNull4 String str);

    void onSessionStartFailed(@NonNull4 T t, int i);

    void onSessionStarted(@NonNull4 T t, @NonNull4 String str);

    void onSessionStarting(@NonNull4 T t);

    void onSessionSuspended(@NonNull4 T t, int i);
}
