/*
 * Collects values registered through lazy() so they can all be forced together on a background
 * task. lazy() wraps the initializer in a LazyInitializer, passes it to dr5.a and keeps the
 * returned handle in lazyValues. awaitAll() then submits one task that calls getValue() on each
 * handle and blocks until that task finishes.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

/**
 * LazyGroup represents a collection of lazy values that can be initialized together.
 */
public abstract class LazyGroup {

    public final List<aq5<?>> lazyValues = new ArrayList<>();

    @NotNull
    public final <T> aq5<T> lazy(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        aq5<T> lazy = dr5.a(new LazyInitializer(initializer));
        lazyValues.add(lazy);
        return lazy;
    }

    // Initializes every lazy value on the given background task service and waits; failures are ignored.
    public final void awaitAll(@NotNull BackgroundTaskService bgTaskService, @NotNull TaskType taskType) {
        Intrinsics.checkNotNullParameter(bgTaskService, "bgTaskService");
        Intrinsics.checkNotNullParameter(taskType, "taskType");
        try {
            ql9.a companion = ql9.a;
            bgTaskService.submit(taskType, new Runnable() {
                @Override
                public final void run() {
                    // Only handles registered before this loop starts are forced. They are forced
                    // one after another, in registration order, on the single submitted task.
                    for (aq5<?> lazy : lazyValues) {
                        lazy.getValue();
                    }
                }
            }).get();
        } catch (Throwable e) {
            ql9.a companion = ql9.a;
            vl9.a(e);
        }

    }

    public static final List getLazyValues(LazyGroup group) {
        return group.lazyValues;
    }
}
