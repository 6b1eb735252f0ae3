package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's internal FqName, a dotted qualified name (QualifiedName extends it): d tells the root (empty) name, e gives the parent. */
public class h24 {
    public final String name;

    public h24(String name) { this.name = name; }

    public boolean d() { return name.isEmpty(); }

    /** The name without its last segment; the root's parent is the root. */
    public h24 e() { return new h24(name.substring(0, Math.max(name.lastIndexOf('.'), 0))); }

    @Override
    public boolean equals(Object other) { return other instanceof h24 && ((h24) other).name.equals(name); }

    @Override
    public int hashCode() { return name.hashCode(); }
}
