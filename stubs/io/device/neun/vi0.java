package io.device.neun;

/** Stand-in: the shrunk name of okhttp3.Cache (final in OkHttp), as the disk cache that Coil no longer gives; never made. */
public final class vi0 {
    private vi0() {}
}
