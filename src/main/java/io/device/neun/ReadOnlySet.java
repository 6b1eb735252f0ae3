/*
 * Abstract base for read-only sets whose equality and hash ignore element order, with both
 * delegated to static helpers in the nested Companion. hashCode sums the element hashes, and
 * equals accepts any Set of the same size that contains every element of the other. Both helpers
 * reach the elements by iterating, and the iterator given here always throws
 * UnsupportedOperationException, so a concrete subclass has to supply a working iterator before
 * either can be used.
 */
package io.device.neun;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.SinceKotlin;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public abstract class ReadOnlySet<E> extends AbstractCollection<E> implements Set<E>, KMappedMarker {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public int hashCode() {
        Companion companion = Companion;
        return companion.unorderedHashCode(this);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        // Only Set instances can compare equal, so a List holding the same elements returns false
        // here.
        if (!(obj instanceof Set)) {
            return false;
        }
        Companion companion = Companion;
        return companion.setEquals(this, (Set) obj);
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Adds up element hashes, so order does not matter and null elements count as 0; for
         * elements hashing to 3, null and 5 the result is 3 + 0 + 5 = 8, with int overflow
         * wrapping silently.
         */
        public final int unorderedHashCode(@NotNull Collection<?> c) {
            int hashCode;
            Intrinsics.checkNotNullParameter(c, "c");
            int hash = 0;
            for (Object obj : c) {
                if (obj != null) {
                    hashCode = obj.hashCode();
                } else {
                    hashCode = 0;
                }
                hash += hashCode;
            }
            return hash;
        }

        public final boolean setEquals(@NotNull Set<?> c, @NotNull Set<?> other) {
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(other, "other");
            // Checking sizes first is what lets a one-way containsAll decide equality: with equal
            // sizes and no duplicates in a Set, every element of other being in c means the two
            // hold the same elements.
            if (c.size() != other.size()) {
                return false;
            }
            return c.containsAll(other);
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
