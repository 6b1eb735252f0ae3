package io.device.neun;

/** Stand-in: kotlin-reflect's KotlinVersion under a renamed name: major, minor and patch, packed into one comparable int. */
public final class LanguageVersion {
    public final int major;
    public final int minor;
    public final int patch;
    public final int packedValue;

    public LanguageVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.packedValue = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LanguageVersion && ((LanguageVersion) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return packedValue;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
