package io.device.neun;

/** Stand-in: kotlin.ULong (an inline class, whose box Java can't build or read) under its obfuscated name; a holds the value's 64 bits (l0c). */
public final class j0c {
    public final long a;

    public j0c(long a) { this.a = a; }
}
