/*
 * Reads holder.c() and returns it cast to qg5 when it is one. Any other value, null included,
 * yields the static qg5.i instead.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CoroutineJobExtensionsKt {
    @NotNull
    public static final qg5 getJobOrDefault(@NotNull rd2 holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        v70 context = holder.c();
        qg5 job = null;
        if (context instanceof qg5) {
            job = (qg5) context;
        }

        if (job == null) {
            job = qg5.i;
        }
        return job;
    }
}
