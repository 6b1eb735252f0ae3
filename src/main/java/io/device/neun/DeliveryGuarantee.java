/*
 * Four delivery-guarantee values, with an entries list built once from values().
 */
package io.device.neun;

import kotlin.SinceKotlin;
import kotlin.enums.EnumEntries;
import kotlin.contracts.ExperimentalContracts;
import kotlin.enums.EnumEntriesKt;
import kotlin.internal.ContractsDsl;
import androidx.annotation.NonNull;

@ContractsDsl
@ExperimentalContracts
@SinceKotlin(version = "1.3")
public enum DeliveryGuarantee {
    @ExperimentalContracts
    AT_MOST_ONCE,
    @ExperimentalContracts
    AT_LEAST_ONCE,
    @ExperimentalContracts
    EXACTLY_ONCE,
    @ExperimentalContracts
    UNKNOWN;

    /**
     * Built once when the class loads, so getEntries returns the same list, in declaration order,
     * on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<DeliveryGuarantee> getEntries() {
        return $ENTRIES;
    }
}
