package io.device.neun;

import org.apache.commons.lang.builder.HashCodeBuilder;

/** Stand-in: the renamed name under which the device-discovery SDK's structs use commons-lang's HashCodeBuilder; each append hands on and leaves the running code in the hash field (also read as b, total and value). */
public class HashBuilder {
    private final HashCodeBuilder builder = new HashCodeBuilder();
    public int hash = builder.toHashCode();
    public int b = hash;
    public int total = hash;
    public int value = hash;

    private HashBuilder done() {
        hash = builder.toHashCode();
        b = hash;
        total = hash;
        value = hash;
        return this;
    }

    public HashBuilder append(boolean value) { builder.append(value); return done(); }

    public HashBuilder append(int value) { builder.append(value); return done(); }

    public HashBuilder append(long value) { builder.append(value); return done(); }

    public HashBuilder append(Object value) { builder.append(value); return done(); }

    public HashBuilder appendBoolean(boolean value) { return append(value); }

    public HashBuilder appendShort(short value) { builder.append(value); return done(); }

    public HashBuilder appendInt(int value) { return append(value); }

    public HashBuilder appendLong(long value) { return append(value); }

    public HashBuilder appendObject(Object value) { return append(value); }

    public HashBuilder addBoolean(boolean value) { return append(value); }

    public HashBuilder addObject(Object value) { return append(value); }

    public HashBuilder i(boolean value) { return append(value); }

    public HashBuilder h(short value) { return appendShort(value); }

    public HashBuilder g(Object value) { return append(value); }
}
