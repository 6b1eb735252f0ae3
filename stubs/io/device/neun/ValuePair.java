package io.device.neun;

/** Stand-in: kotlin's Pair under a renamed name (first, second), as the metadata reader returns it. */
public final class ValuePair<A, B> {
    private final A first;
    private final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }
}
