/*
 * Provides Kotlin-style extension functions over java.util.Optional for reading the value with a
 * fallback or turning the Optional into a sequence, list, set or collection entry. Each function
 * first checks its receiver with Intrinsics.checkNotNullParameter, which throws on null, and then
 * branches on presence. The conversions turn a present value into a one-element result and an
 * empty Optional into an empty one. The list and set cases reuse shared empty singletons.
 */
package io.device.neun;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import androidx.annotation.Nullable;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalsKt {
    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    @NotNull
    public static final <T> Sequence<T> asSequence(@NotNull Optional<? extends T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (receiver.isPresent()) {
            return SequencesKt.sequenceOf(receiver.get());
        }
        return EmptySequence.INSTANCE;
    }

    /**
     * The caller evaluates the default before the call, even when the Optional holds a value;
     * getOrElse defers that work instead.
     */
    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    public static final <T> T getOrDefault(@NotNull Optional<? extends T> receiver, T defaultValue) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (receiver.isPresent()) {
            return receiver.get();
        }
        return defaultValue;
    }

    /**
     * The supplier runs only for an empty Optional: an empty receiver returns whatever invoke()
     * produces, and a present one never calls it.
     */
    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    public static final <T> T getOrElse(@NotNull Optional<? extends T> receiver, @NotNull Function0<? extends T> defaultValue) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        if (receiver.isPresent()) {
            return receiver.get();
        }
        return defaultValue.invoke();
    }

    @SinceKotlin(version = "1.8")
    @Nullable
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    public static final <T> T getOrNull(@NotNull Optional<T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // orElse(null) yields null exactly when the Optional is empty, since a present Optional
        // cannot hold null.
        return receiver.orElse(null);
    }

    /**
     * Adds at most one element and returns the same destination object, so calls can be chained.
     * If the destination is a Set that already holds the value, add leaves it unchanged.
     */
    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    @NotNull
    public static final <T, C extends Collection<? super T>> C toCollection(@NotNull Optional<T> receiver, @NotNull C destination) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (receiver.isPresent()) {
            T t = receiver.get();
            Intrinsics.checkNotNullExpressionValue(t, "get()");
            destination.add(t);
        }
        return destination;
    }

    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    @NotNull
    public static final <T> List<T> toList(@NotNull Optional<? extends T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (receiver.isPresent()) {
            // Example: Optional.of(5) gives the one-element list [5], while Optional.empty() gives
            // the shared EmptyList instance.
            return CollectionsKt.listOf(receiver.get());
        }
        return EmptyList.INSTANCE;
    }

    @SinceKotlin(version = "1.8")
    @WasExperimental(markerClass = KotlinSourceMarker.class)
    @NotNull
    public static final <T> Set<T> toSet(@NotNull Optional<? extends T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (receiver.isPresent()) {
            return SetBuildersKt.setOf(receiver.get());
        }
        return EmptySet.INSTANCE;
    }
}
