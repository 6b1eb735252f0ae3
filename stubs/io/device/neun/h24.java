package io.device.neun;

/** Stand-in: kotlin-reflect's internal FqName (a dotted name) under its obfuscated name: d tells the root name, e gives the parent. */
public class h24 {
    public final String name;

    public h24(String name) { this.name = name; }

    public boolean d() { return name.isEmpty(); }

    public h24 e() { return new h24(name.substring(0, Math.max(name.lastIndexOf('.'), 0))); }

    @Override
    public boolean equals(Object other) { return other instanceof h24 && ((h24) other).name.equals(name); }

    @Override
    public int hashCode() { return name.hashCode(); }
}
