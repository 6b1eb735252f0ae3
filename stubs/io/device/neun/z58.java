package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's internal PackageFragmentDescriptor; j gives its package's qualified name. */
public interface z58 {
    h24 j();
}
