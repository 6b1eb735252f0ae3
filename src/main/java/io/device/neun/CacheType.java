/*
 * Names three caching strategies and fixes HASH_MAP as the default, which callers read through the
 * static Companion's getDefault. The static initializer builds the entries list from values()
 * once, so getEntries returns that same object on every call.
 */
package io.device.neun;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    @NonNull
    public static final CacheTypeCompanion Companion = new CacheTypeCompanion((DefaultConstructorMarker)null);
    @NonNull
    private static final CacheType DEFAULT;
    private static final EnumEntries entries;

    @NonNull
    public static EnumEntries<CacheType> getEntries() {
        return entries;
    }

    static {
        CacheType[] allValues = values();
        entries = EnumEntriesKt.enumEntries(allValues);
        // Assigned after the enum constants exist, so getDefault returns HASH_MAP for any caller.
        DEFAULT = HASH_MAP;
    }

    public static final class CacheTypeCompanion {
        public CacheTypeCompanion() {
        }

        @NonNull
        public final CacheType getDefault() {
            return CacheType.DEFAULT;
        }

        /**
         * The marker overload delegates to the no-argument constructor and ignores the marker
         * value.
         */
        public CacheTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
