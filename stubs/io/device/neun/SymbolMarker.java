package io.device.neun;

/** Stand-in: kotlinx.coroutines' internal Symbol: a named marker value compared by reference (ValueBoxes, CoroutineSupport). */
public final class SymbolMarker {
    public final String symbol;

    public SymbolMarker(String symbol) { this.symbol = symbol; }

    @Override
    public String toString() { return "<" + symbol + ">"; }
}
