package io.device.neun;

/** Stand-in: kotlin-reflect's internal PackageFragmentDescriptor under its obfuscated name; j gives its package name. */
public interface z58 {
    h24 j();
}
