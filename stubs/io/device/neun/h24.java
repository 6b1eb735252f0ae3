package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's FqName, a dotted qualified name: d = is the root (empty), e = the parent. */
public final class h24 {
    public final String name;

    public h24(String name) {
        this.name = name;
    }

    public boolean d() {
        return name.isEmpty();
    }

    /** The name without its last segment; the root's parent is the root. */
    public h24 e() {
        int dot = name.lastIndexOf('.');
        return new h24(dot < 0 ? "" : name.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h24 && ((h24) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
