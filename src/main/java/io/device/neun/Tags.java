/*
 * Wraps a map from Class keys to tag values; equality, hash code and text all come from that map
 * alone. The of factory goes through Companion.create, which passes the map to
 * ImmutableMaps.copyOf before storing it, whereas the public constructor stores the given map as
 * it is. Lookups use the exact Class as the key, so a value stored under a subclass is not found
 * by asking for its superclass.
 */
package io.device.neun;

import java.util.Map;
import androidx.annotation.Nullable;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class Tags {
    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @JvmField
    @NonNull
    public static final Tags EMPTY = new Tags(MapsKt.emptyMap());
    @NonNull
    public final Map<Class<?>, Object> tags;

    public Tags(Map<Class<?>, ? extends Object> tags) {
        // This is an unchecked cast that widens the wildcard value type to Object; the map is
        // stored without being copied.
        this.tags = (Map<Class<?>, Object>) tags;
    }

    public Tags(Map map, DefaultConstructorMarker defaultConstructorMarker) {
        this(map);
    }

    @JvmStatic
    @NonNull
    public static final Tags of(@NonNull Map<Class<?>, ? extends Object> map) {
        return Companion.create(map);
    }

    @NonNull
    public final Map<Class<?>, Object> getTags() {
        return this.tags;
    }

    public final <T> T getTag() {
        Intrinsics.needClassReification();
        // The lookup always uses the key Object.class, whatever T is.
        return (T) getTagOrNull(Object.class);
    }

    @Nullable
    public final <T> T getTagOrNull(@NonNull Class<? extends T> type) {
        // A missing key gives null; a stored value that is not an instance of type makes cast
        // throw ClassCastException.
        return type.cast(this.tags.get(type));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof Tags) && Intrinsics.areEqual(this.tags, ((Tags) other).tags)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "Tags(tags=" + this.tags + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NonNull
        public final Tags create(@NonNull Map<Class<?>, ? extends Object> tags) {
            return new Tags(ImmutableMaps.copyOf(tags));
        }
    }
}
