package io.device.neun;

/** Stand-in: the versioned config of an unidentified library that ConfigManager keeps; a config replaces one of a lower version. */
public class VersionedConfig {
    public final int version;
    public final boolean flag1;
    public final boolean flag2;
    public final int value1;
    public final int value2;

    public VersionedConfig(int version, boolean flag1, boolean flag2, int value1, int value2) {
        this.version = version;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.value1 = value1;
        this.value2 = value2;
    }

    public int getVersion() { return version; }
}
