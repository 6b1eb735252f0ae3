package io.device.neun;

/** Stand-in: the renamed name of kotlin.Unit as a listener's result type (kotlin's is final, so this is its own type; never made). */
public final class UnitResult {
    private UnitResult() {}
}
