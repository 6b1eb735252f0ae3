/*
 * Callbacks for each stage of a Cast framework session: starting, started, start failed, resuming,
 * resumed, resume failed, suspended, ending and ended. Each receives the session, and most also
 * receive an int, a string or a boolean.
 */
package io.device.neun;

import com.google.android.gms.cast.framework.Session;
import androidx.annotation.NonNull;

public interface SessionListener<T extends Session> {
    void onSessionEnded(@NonNull T t, int i);

    void onSessionEnding(@NonNull T t);

    void onSessionResumeFailed(@NonNull T t, int i);

    void onSessionResumed(@NonNull T t, boolean z);

    void onSessionResuming(@NonNull T t, @NonNull String str);

    void onSessionStartFailed(@NonNull T t, int i);

    void onSessionStarted(@NonNull T t, @NonNull String str);

    void onSessionStarting(@NonNull T t);

    void onSessionSuspended(@NonNull T t, int i);
}
