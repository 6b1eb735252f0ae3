package io.device.neun;

/** Stand-in: kotlinx.coroutines' internal symbols that AtomicOperation reads: UNDECIDED marks an operation with no decision yet. */
public final class Symbols {
    private Symbols() {}

    public static final SymbolMarker UNDECIDED = new SymbolMarker("UNDECIDED");
}
