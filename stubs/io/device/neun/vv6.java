package io.device.neun;

/** Stand-in: the obfuscated name of the device-discovery SDK's public media info: the source, its metadata and extra info. */
public class vv6 {
    public final String source;
    public final String metadata;
    public final String extra;

    public vv6(String source, String metadata, String extra) {
        this.source = source;
        this.metadata = metadata;
        this.extra = extra;
    }
}
