package io.device.neun;

/** Stand-in: the subscriber of an unidentified library on whose behalf a TypedCallback gets its chunks; no member is called. */
public interface ResultSubscriber {}
