package io.device.neun;

/** Stand-in: the key of a Play services API (ApiKey, a final class) under another name, which KeyFeaturePair pairs with a feature; no member is called. */
public final class Key<O> {}
