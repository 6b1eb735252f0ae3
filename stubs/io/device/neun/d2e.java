package io.device.neun;

/** Stand-in: the shrunk name of the Cast framework's client connection (not served), which a remote call runs on; no member is called. */
public interface d2e {}
