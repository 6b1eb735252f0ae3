package io.device.neun;

/** Stand-in: kotlin-reflect's JvmMetadataVersion under a renamed name; it holds the real one. */
public final class MetadataVersion {
    public final kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion version;

    public MetadataVersion(int[] versionArray, boolean isStrictSemantics) {
        version = new kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion(versionArray, isStrictSemantics);
    }
}
