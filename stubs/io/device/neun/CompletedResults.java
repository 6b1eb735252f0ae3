package io.device.neun;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** Stand-in: the completed result of an unidentified library that PlaybackHandler returns for a call done at once: a Deferred already completed. */
public final class CompletedResults {
    private CompletedResults() {}

    public static final Deferred<Unit> COMPLETED = CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
}
