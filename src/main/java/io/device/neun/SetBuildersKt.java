/*
 * Helpers that build read-only sets: createSetBuilder makes a SetBuilder, the caller's action
 * fills it, and build freezes it. The class also offers shorthands for a one-element set and for
 * sorted TreeSets. build casts its argument to SetBuilder, so it accepts only sets that came from
 * createSetBuilder or from new SetBuilder.
 */
package io.device.neun;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;
import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.PublishedApi;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public class SetBuildersKt {
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NonNull
    public static final <E> Set<E> build(@NonNull Set<E> set) {
        Intrinsics.checkNotNullParameter(set, "builder");
        // Any other Set implementation fails this cast with ClassCastException.
        return ((SetBuilder) set).build();
    }

    @NotNullResult
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final <E> Set<E> buildSetWithCapacity(int i, Function1<? super Set<E>, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "builderAction");
        // The capacity only sets the builder's initial size; the action may still add more
        // elements.
        Set<E> createSetBuilder = createSetBuilder(i);
        function1.invoke(createSetBuilder);
        return build(createSetBuilder);
    }

    @NotNullResult
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final <E> Set<E> buildSet(Function1<? super Set<E>, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "builderAction");
        Set<E> createSetBuilder = new SetBuilder<>();
        function1.invoke(createSetBuilder);
        return build(createSetBuilder);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NonNull
    public static final <E> Set<E> createSetBuilder() {
        return new SetBuilder();
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NonNull
    public static final <E> Set<E> createSetBuilder(int i) {
        return new SetBuilder(i);
    }

    @NonNull
    public static final <T> Set<T> setOf(T t) {
        // Collections.singleton returns an immutable set holding exactly this one element.
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    @NonNull
    public static final <T> TreeSet<T> sortedSetOf(@NonNull Comparator<? super T> comparator, @NonNull T... tArr) {
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        Intrinsics.checkNotNullParameter(tArr, "elements");
        // Elements are added in array order, and any that the comparator ranks equal collapse into
        // one, so 3, 1, 3 gives [1, 3].
        return (TreeSet) ArraysKt.toCollection(tArr, new TreeSet(comparator));
    }

    @NonNull
    public static final <T> TreeSet<T> sortedSetOf(@NonNull T... tArr) {
        Intrinsics.checkNotNullParameter(tArr, "elements");
        // Uses natural ordering, so the elements must be Comparable or TreeSet throws
        // ClassCastException when they are added.
        return (TreeSet) ArraysKt.toCollection(tArr, new TreeSet());
    }
}
