package io.device.neun;

/** Stand-in: the obfuscated name of commons-lang's HashCodeBuilder in the device-discovery SDK (i/g/e/f append, b the code); the same alias as HashBuilder. */
public class nl4 extends HashBuilder {
    public nl4 e(int value) {
        appendInt(value);
        return this;
    }

    public nl4 f(long value) {
        appendLong(value);
        return this;
    }
}
