package io.device.neun;

import kotlin.SinceKotlin;
import kotlin.enums.EnumEntries;

@KotlinClass
@Experimental
@SinceKotlin(version = "1.3")
public enum DeliveryGuarantee {
    @Experimental
    AT_MOST_ONCE,
    @Experimental
    AT_LEAST_ONCE,
    @Experimental
    EXACTLY_ONCE,
    @Experimental
    UNKNOWN;

    /**
     * Built once from values(), so getEntries returns the same list instance on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull2
    public static EnumEntries<DeliveryGuarantee> getEntries() {
        return $ENTRIES;
    }
}
